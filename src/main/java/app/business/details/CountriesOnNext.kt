/*
 * Forwards each country list to the given processor, acting as the onNext callback for the
 * repository subscription.
 */
package app.business.details

import app.charging.session.Country
import io.reactivex.processors.BehaviorProcessor
import kotlin.Unit

class CountriesOnNext(private val countriesSubject: BehaviorProcessor<List<Country>>) :
    (List<Country>) -> Unit {
    override fun invoke(list: List<Country>) {
        countriesSubject.onNext(list)
    }
}
