/*
 * Query result: no data, or a list of located entries.
 */
package app.charging.session

sealed class ResultData {
    object NoData : ResultData() {
        override fun toString(): String = "NoData"
    }
    /**
     * Not a data class, so two Entries are equal only when they are the same instance.
     */
    class Entries(val entries: List<LocatedItem>) : ResultData()
}
