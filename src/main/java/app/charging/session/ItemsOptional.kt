/*
 * Tells a missing charger list apart from a present one, which may still be empty.
 */
package app.charging.session

sealed class ItemsOptional {
    object Absent : ItemsOptional()
    data class Present(@JvmField val items: List<ChargerState.Present>) : ItemsOptional() {
        /**
         * Returns a new Present; filtering out every item still gives Present with an empty list,
         * not Absent.
         */
        fun filter(predicate: (ChargerState.Present) -> Boolean): Present =
            Present(items.filter(predicate))
        fun sorted(comparator: Comparator<ChargerState.Present>): Present =
            Present(items.sortedWith(comparator))
    }
}
