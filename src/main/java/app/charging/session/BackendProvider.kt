/*
 * Maps a backend Provider id to one case of the sealed BackendProvider hierarchy, and tags each
 * case with one marker interface. fromProviderId lowercases the id and tests it against a fixed
 * list of names in order. The first name found as a substring picks the case, and an id that
 * matches none becomes unknown. Every case keeps the Provider it was built from unchanged. Each
 * instance computes its enabled flag on first read by invoking IsChargingCheck with itself.
 */
package app.charging.session

import java.util.Locale

/**
 * Each subclass overrides backendProviderId with its own constructor property, so code in this
 * base class that reads it sees the subclass value. Data-class equals, hashCode and toString use
 * only that property and the case's class, so enabled never affects equality.
 */
sealed class BackendProvider(open val backendProviderId: Provider) {

    /**
     * Lazy, so IsChargingCheck runs only on first read and at most once per instance, after the
     * subclass constructor has set its overriding backendProviderId. Evaluating it eagerly in this
     * initializer would run before that field is assigned. Two equal instances each compute the
     * flag separately.
     */
    val enabled by lazy { IsChargingCheck(this)() }

    data class brinoBex @JvmOverloads constructor(
        override val backendProviderId: Provider = Provider("BrinoBex")
    ) : BackendProvider(
        backendProviderId = backendProviderId
    ), PaymentMarker

    data class shell(
        override val backendProviderId: Provider
    ) : BackendProvider(
        backendProviderId = backendProviderId
    ), PaymentMarker

    /**
     * The cases from newmotionBusiness through LeasePlan all carry TariffMarker, and
     * fromProviderId reaches each of them through exactly one branch.
     */
    data class newmotionBusiness(
        override val backendProviderId: Provider
    ) : BackendProvider(
        backendProviderId = backendProviderId
    ), TariffMarker

    data class flexCharge(
        override val backendProviderId: Provider
    ) : BackendProvider(
        backendProviderId = backendProviderId
    ), TariffMarker

    data class opel(
        override val backendProviderId: Provider
    ) : BackendProvider(
        backendProviderId = backendProviderId
    ), TariffMarker

    data class total(
        override val backendProviderId: Provider
    ) : BackendProvider(
        backendProviderId = backendProviderId
    ), TariffMarker

    data class athlon(
        override val backendProviderId: Provider
    ) : BackendProvider(
        backendProviderId = backendProviderId
    ), TariffMarker

    data class uta(
        override val backendProviderId: Provider
    ) : BackendProvider(
        backendProviderId = backendProviderId
    ), TariffMarker

    data class ford(
        override val backendProviderId: Provider
    ) : BackendProvider(
        backendProviderId = backendProviderId
    ), TariffMarker

    data class arval(
        override val backendProviderId: Provider
    ) : BackendProvider(
        backendProviderId = backendProviderId
    ), TariffMarker

    data class lichtBlick(
        override val backendProviderId: Provider
    ) : BackendProvider(
        backendProviderId = backendProviderId
    ), TariffMarker

    data class mtc(
        override val backendProviderId: Provider
    ) : BackendProvider(
        backendProviderId = backendProviderId
    ), TariffMarker

    data class naturstrom(
        override val backendProviderId: Provider
    ) : BackendProvider(
        backendProviderId = backendProviderId
    ), TariffMarker

    data class radiuz(
        override val backendProviderId: Provider
    ) : BackendProvider(
        backendProviderId = backendProviderId
    ), TariffMarker

    data class trafineo(
        override val backendProviderId: Provider
    ) : BackendProvider(
        backendProviderId = backendProviderId
    ), TariffMarker

    data class xximo(
        override val backendProviderId: Provider
    ) : BackendProvider(
        backendProviderId = backendProviderId
    ), TariffMarker

    data class chargEV(
        override val backendProviderId: Provider
    ) : BackendProvider(
        backendProviderId = backendProviderId
    ), TariffMarker

    data class Zeplug(
        override val backendProviderId: Provider
    ) : BackendProvider(
        backendProviderId = backendProviderId
    ), TariffMarker

    /**
     * Built only when the id does not contain "mitsubishi_nm", because that check runs first in
     * fromProviderId.
     */
    data class Mitsubishi(
        override val backendProviderId: Provider
    ) : BackendProvider(
        backendProviderId = backendProviderId
    ), TariffMarker

    data class MitsubishiNm(
        override val backendProviderId: Provider
    ) : BackendProvider(
        backendProviderId = backendProviderId
    ), TariffMarker

    data class WEX(
        override val backendProviderId: Provider
    ) : BackendProvider(
        backendProviderId = backendProviderId
    ), TariffMarker

    data class Essent(
        override val backendProviderId: Provider
    ) : BackendProvider(
        backendProviderId = backendProviderId
    ), TariffMarker

    data class TravelCard(
        override val backendProviderId: Provider
    ) : BackendProvider(
        backendProviderId = backendProviderId
    ), TariffMarker

    data class renault(
        override val backendProviderId: Provider
    ) : BackendProvider(
        backendProviderId = backendProviderId
    ), TariffMarker

    data class sonnen(
        override val backendProviderId: Provider
    ) : BackendProvider(
        backendProviderId = backendProviderId
    ), TariffMarker

    data class mazda(
        override val backendProviderId: Provider
    ) : BackendProvider(
        backendProviderId = backendProviderId
    ), TariffMarker

    data class LeasePlan(
        override val backendProviderId: Provider
    ) : BackendProvider(
        backendProviderId = backendProviderId
    ), TariffMarker

    // The providers that CoBrandingMspImpl's co-branding lists name. No id maps to them in
    // fromProviderId, so only a provider built as one of them is co-branded.
    data class Kappa(
        override val backendProviderId: Provider
    ) : BackendProvider(
        backendProviderId = backendProviderId
    ), TariffMarker

    data class Rho(
        override val backendProviderId: Provider
    ) : BackendProvider(
        backendProviderId = backendProviderId
    ), TariffMarker

    data class Xi(
        override val backendProviderId: Provider
    ) : BackendProvider(
        backendProviderId = backendProviderId
    ), TariffMarker

    data class Upsilon(
        override val backendProviderId: Provider
    ) : BackendProvider(
        backendProviderId = backendProviderId
    ), TariffMarker

    data class Iota(
        override val backendProviderId: Provider
    ) : BackendProvider(
        backendProviderId = backendProviderId
    ), TariffMarker

    data class Alpha(
        override val backendProviderId: Provider
    ) : BackendProvider(
        backendProviderId = backendProviderId
    ), TariffMarker

    data class Lambda(
        override val backendProviderId: Provider
    ) : BackendProvider(
        backendProviderId = backendProviderId
    ), TariffMarker

    data class Sigma(
        override val backendProviderId: Provider
    ) : BackendProvider(
        backendProviderId = backendProviderId
    ), TariffMarker

    data class Eta(
        override val backendProviderId: Provider
    ) : BackendProvider(
        backendProviderId = backendProviderId
    ), TariffMarker

    data class Beta(
        override val backendProviderId: Provider
    ) : BackendProvider(
        backendProviderId = backendProviderId
    ), TariffMarker

    /**
     * The fallback for ids that match no name, and the only case with ChargeMarker. It still holds
     * the unmatched id, so callers can read what was received.
     */
    data class unknown(
        override val backendProviderId: Provider
    ) : BackendProvider(backendProviderId = backendProviderId), ChargeMarker

    /**
     * True for an id that matched none of the known providers: the app can't handle its tokens.
     */
    fun isUnsupported(): Boolean = this is unknown

    companion object {

        /**
         * Case-insensitive substring test. Both sides are lowercased with the default locale, and
         * the name may sit anywhere in the value, so Provider("DE_Shell_Fleet") matches "Shell". A
         * name is never compared as a whole word.
         */
        private fun Provider.matchesProviderName(name: String): Boolean {
            return value.lowercase(Locale.getDefault()).contains(name.lowercase(Locale.getDefault()))
        }

        @JvmStatic
        fun fromProviderId(provider: Provider): BackendProvider {
            return when {
                // "newmotion_business" does not contain "brinobex", so this branch does not
                // catch those ids. Any value containing "brinobex" stops here.
                provider.matchesProviderName("BrinoBex") -> brinoBex(provider)
                provider.matchesProviderName("Shell") -> shell(provider)
                provider.matchesProviderName("newmotion_business") -> newmotionBusiness(provider)
                provider.matchesProviderName("FlexCharge") -> flexCharge(provider)
                provider.matchesProviderName("Opel") -> opel(provider)
                provider.matchesProviderName("Total") -> total(provider)
                provider.matchesProviderName("Athlon") -> athlon(provider)
                // Short names such as "uta", "mtc" and "wex" match any id that contains those
                // letters and has passed the earlier checks.
                provider.matchesProviderName("UTA") -> uta(provider)
                provider.matchesProviderName("Ford") -> ford(provider)
                provider.matchesProviderName("Arval") -> arval(provider)
                provider.matchesProviderName("LichtBlick") -> lichtBlick(provider)
                provider.matchesProviderName("MTC") -> mtc(provider)
                provider.matchesProviderName("Naturstrom") -> naturstrom(provider)
                provider.matchesProviderName("Radiuz") -> radiuz(provider)
                provider.matchesProviderName("Trafineo") -> trafineo(provider)
                provider.matchesProviderName("xximo") -> xximo(provider)
                provider.matchesProviderName("ChargEV") -> chargEV(provider)
                provider.matchesProviderName("Zeplug") -> Zeplug(provider)
                // Must stay above the Mitsubishi check: "mitsubishi_nm" contains "mitsubishi", so
                // swapping the two would turn Provider("Mitsubishi_NM") into Mitsubishi, and
                // MitsubishiNm would never be built.
                provider.matchesProviderName("Mitsubishi_NM") -> MitsubishiNm(provider)
                provider.matchesProviderName("Mitsubishi") -> Mitsubishi(provider)
                provider.matchesProviderName("WEX") -> WEX(provider)
                provider.matchesProviderName("Essent") -> Essent(provider)
                provider.matchesProviderName("TravelCard") -> TravelCard(provider)
                provider.matchesProviderName("Renault") -> renault(provider)
                provider.matchesProviderName("Sonnen") -> sonnen(provider)
                // Needs the "_nl" part in the id. Provider("Mazda_NL") gives mazda, while
                // Provider("Mazda") matches no name in this list and ends as unknown.
                provider.matchesProviderName("Mazda_NL") -> mazda(provider)
                // The class is named LeasePlan, but the name searched for is "leaseplan" after
                // lowercasing, so "LeasePlan", "LEASEPLAN" and "leaseplan" all reach this case.
                provider.matchesProviderName("Leaseplan") -> LeasePlan(provider)
                else -> unknown(provider)
            }
        }
    }
}
