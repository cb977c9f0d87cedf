/*
 * Turns a countries result into a plain list. While loading it yields an empty list, and on
 * success it yields the loaded countries.
 */
package app.business.details

import app.charging.session.Country
import app.subscription.countries.CountriesSource
import app.subscription.countries.CountriesSource.CountriesResult.CountriesLoading
import app.subscription.countries.CountriesSource.CountriesResult.Success
import io.reactivex.functions.Function

object CountryMapper : Function<CountriesSource.CountriesResult, List<Country>> {
    override fun apply(it: CountriesSource.CountriesResult): List<Country> = when (it) {
        CountriesLoading -> listOf()
        is Success -> it.countries
    }
}
