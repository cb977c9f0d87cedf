/*
 * Stateless: each call builds a fresh pair of title and provider id from the given card.
 */
package app.charging.tariff

import app.charging.session.ChargerState

/**
 * Gives the two lines a charge card row shows: the card's own name (its printed number when it has
 * no name) and the name of the provider that issued it.
 */
class ChargeCardItemMapper {

    fun map(card: ChargerState.Present): Pair<String, String> {
        // A null or blank name falls back to the printed number, and a null number falls back to
        // an empty string.
        val title = card.name?.takeIf { it.isNotBlank() } ?: card.printedNumber ?: ""
        return Pair(title, card.providerForApp.backendProviderId.value)
    }
}
