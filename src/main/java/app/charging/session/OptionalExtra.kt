/*
 * Wraps either a charge card state or a company code provider state.
 */
package app.charging.session

sealed class OptionalExtra {
    data class ChargeCardPresent(val chargeCardOptional: ChargerState) : OptionalExtra()
    data class CompanyCodePresent(val companyCodeOptional: ProviderState) : OptionalExtra()
}
