/*
 * Pushes each mapped, optional CountryItem list into the given processor, which the picker's
 * LiveData is built from.
 */
package app.business.details

import app.optional.Optional
import io.reactivex.processors.BehaviorProcessor
import kotlin.Unit

class CountryStreamOnNext(private val countriesStream: BehaviorProcessor<Optional<List<CountryItem>>>) :
    (Optional<List<CountryItem>>) -> Unit {
    override fun invoke(optionalCountryList: Optional<List<CountryItem>>) {
       countriesStream.onNext(optionalCountryList)
    }
}
