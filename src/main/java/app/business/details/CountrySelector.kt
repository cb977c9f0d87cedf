/*
 * Resolves the selected CountryItem to the full Country with the same code. It returns None when
 * nothing is selected or the list has no such code, for example before countries load.
 */
package app.business.details

import app.charging.session.Country
import app.optional.Optional
import app.optional.Optional.None
import app.optional.Optional.Some
import io.reactivex.functions.BiFunction

object CountrySelector :
    BiFunction<List<Country>, Optional<CountryItem>, Optional<Country>> {
    override fun apply(
        allCountries: List<Country>,
        selectedCountry: Optional<CountryItem>
    ): Optional<Country> = when (selectedCountry) {
        is Some ->
            allCountries.firstOrNull {
                it.code == selectedCountry.value.countryCode
            }?.let { Some(it) } ?: None
        is None -> None
    }
}
