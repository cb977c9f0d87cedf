/*
 * Declares a stream of country results that emits a loading marker or a successful country list.
 */
package app.subscription.countries

import app.charging.session.Country
import io.reactivex.Observable

interface CountriesSource {

    sealed class CountriesResult {
        object CountriesLoading : CountriesResult()

        data class Success(val countries: List<Country>) : CountriesResult()
    }

    fun observeCountries(): Observable<CountriesResult>
}
