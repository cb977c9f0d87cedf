/*
 * Turns each vehicle filter from the injected stream into a FilterBase for charger search. The
 * stream comes from casting the constructor argument to GetFilterImpl, so building this class with
 * any other FilterStream throws ClassCastException. VehicleFilter.Any becomes NoFilter. Any other
 * filter becomes a Filter whose options are built in a fixed order: vehicle, availability, minimum
 * power tier, one entry per selected connector type, then the Free and Favorite options.
 */
package app.business.details

import app.charging.model.FilterBase
import app.charging.session.Connector
import app.charging.session.TypeRule
import app.filter.domain.FilterStream
import app.filter.impl.GetFilterImpl
import app.optional.Required
import app.vehicle.VehicleFilter
import io.reactivex.Observable

class ChargerFilterMapper(filter: FilterStream) {
    val filterSource = filter
    val filterStream: Observable<FilterBase> =
        (filter as GetFilterImpl)
            .stream()
            .map {
                when (it) {
                    VehicleFilter.Any -> FilterBase.NoFilter
                    else -> FilterBase.Filter(listOfNotNull(
                        when (it) {
                            // Any cannot reach this branch because the outer when already handled
                            // it, and AllVehicles adds no vehicle option.
                            VehicleFilter.Any, is VehicleFilter.AllVehicles -> null
                            is VehicleFilter.ForVehicle -> when(val v = it.vehicle) {
                                is Required.Present -> {
                                    with(v.value) {
                                        // The vehicle's own name is used unless it is blank, so a
                                        // name of "  " falls back to the model's name.
                                        FilterBase.Option.Vehicle(name.takeIf { it.isNotBlank() } ?: model.name)
                                    }
                                }
                                // A missing vehicle adds no option, so listOfNotNull drops it.
                                Required.Missing -> null
                            }
                        },
                        if (it.available.enabled)
                            FilterBase.Option.Available
                        else
                            null,
                        if (it.power.isActive()) {
                            it.power.value.let { p ->
                                when {
                                    // Each check catches values below its bound, so 15 fails the
                                    // first two checks and gives tier "11". Values below 7 add no
                                    // option, and 49 or more gives "100".
                                    p < 7 -> null
                                    p < 10 -> FilterBase.Option.Tier("7.4")
                                    p < 21 -> FilterBase.Option.Tier("11")
                                    p < 42 -> FilterBase.Option.Tier("22")
                                    p < 49 -> FilterBase.Option.Tier("43")
                                    else -> FilterBase.Option.Tier("100")
                                }
                            }?.let { tier -> FilterBase.Option.MinPower(tier) }
                        } else {
                            null
                        }) +
                            (if (it.types.isPartiallySelected()) {
                                // Only a partial selection adds connector options, one per
                                // selected rule. A type string not listed below maps to Other.
                                it.types.items
                                    .filter(TypeRule::selected)
                                    .map { FilterBase.Option.HasConnector(
                                        when(it.connectorType) {
                                            "TepcoCHAdeMO" -> Connector.SocketType.CHADEMO
                                            "Type2Combo" -> Connector.SocketType.Type2Combo
                                            "Type1" -> Connector.SocketType.Type1
                                            "Type2" -> Connector.SocketType.Type2
                                            "Type3" -> Connector.SocketType.Type3
                                            "Domestic" -> Connector.SocketType.Domestic
                                            else -> Connector.SocketType.Other
                                        }
                                    ) }
                            } else {
                                // Otherwise no connector options are added.
                                listOf()
                            }) +
                            listOfNotNull(
                                if (it.supportTnmCard.enabled)
                                    FilterBase.Option.Free
                                else
                                    null,
                                if (it.supportStartStop.enabled)
                                    FilterBase.Option.Favorite
                                else
                                    null
                            )
                    )
                }
            }
}
