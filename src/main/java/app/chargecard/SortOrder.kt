/*
 * Closed set of four singleton orderings, so a when over them can be exhaustive.
 */
package app.chargecard

sealed class SortOrder {
    object ByName : SortOrder()
    object ByDistance : SortOrder()
    object ByPrice : SortOrder()
    object ByAvailability : SortOrder()
}
