/*
 * A vehicle filter is modelled as a sealed hierarchy in which every variant exposes the same five
 * rules: available, power, supportStartStop, supportTnmCard and types. Any supplies fixed
 * defaults, AllVehicles takes all five rules from its caller, and ForVehicle also carries a
 * Required<MyVehicle>.
 */
package app.vehicle

import app.charging.session.MyVehicle
import app.charging.session.PowerRule
import app.charging.session.TwoStateRule
import app.charging.session.TypesRule
import app.optional.Required

sealed class VehicleFilter {
    abstract val available   : TwoStateRule
    abstract val power       : PowerRule
    abstract val supportStartStop   : TwoStateRule
    abstract val supportTnmCard     : TwoStateRule
    abstract val types       : TypesRule

    /**
     * Any's getters return instances built once from false, zero and an empty array, so every read
     * of a rule on Any returns the same shared object.
     */
    object Any : VehicleFilter() {
        val unavailable = TwoStateRule(false)
        val noPower = PowerRule(0)
        val noTypes = TypesRule(emptyArray())
        val noTnmCard = TwoStateRule(false)
        val noStartStop = TwoStateRule(false)
        override val available: TwoStateRule get() = unavailable
        override val power: PowerRule get() = noPower
        override val supportStartStop: TwoStateRule get() = noStartStop
        override val supportTnmCard: TwoStateRule get() = noTnmCard

        override val types: TypesRule
            get() = noTypes
    }

    data class AllVehicles(
        override val available: TwoStateRule,
        override val power: PowerRule,
        override val types: TypesRule,
        override val supportTnmCard: TwoStateRule,
        override val supportStartStop: TwoStateRule
    ) : VehicleFilter()

    /**
     * Holds the same five rules as AllVehicles, plus the vehicle they apply to, wrapped in
     * Required.
     */
    data class ForVehicle(val vehicle: Required<MyVehicle>,
                        override val available: TwoStateRule,
                        override val power: PowerRule,
                        override val types: TypesRule,
                        override val supportTnmCard: TwoStateRule,
                        override val supportStartStop: TwoStateRule) : VehicleFilter()

    /**
     * ById carries a numeric vehicle id that Java sees as a plain field; Unspecified carries no
     * id.
     */
    sealed class Id {
        data class ById(@JvmField val vehicleId: Long) : Id()
        object Unspecified : Id()
    }
}
