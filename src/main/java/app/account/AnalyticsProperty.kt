/*
 * Six singleton objects each carry a fixed analytics key in expected; because the class is sealed,
 * a when over AnalyticsProperty needs no else branch.
 */
package app.account

sealed class AnalyticsProperty(val expected: String) {
    object ChargeTokenProperty : AnalyticsProperty("charge_token_activated")
    object LoggedInProperty : AnalyticsProperty("logged_in")
    object UserGroupProperty : AnalyticsProperty("user_group")
    object ProviderIdProperty : AnalyticsProperty("provider_id")
    object VehicleIdProperty : AnalyticsProperty("vehicle_id")
    object FavoritesProperty : AnalyticsProperty("has_favorites")
}
