/*
 * Either no data, or a loaded list of detailed charge points; Loaded itself does not rule out an
 * empty list.
 */
package app.charging.session

sealed class ChargePointList {

    object NoData : ChargePointList() {
        override fun toString(): String {
            return "NoData"
        }
    }

    class Loaded(val list: List<ChargePointState.Detailed>)
        : ChargePointList()
}
