/*
 * Kotlin function reference to postValue on the given MutableLiveData: invoke posts its argument
 * to that LiveData and returns Unit, so it can serve as an onNext callback.
 */
package app.business.details;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CountriesPoster extends FunctionReferenceImpl implements Function1 {
    public CountriesPoster(MutableLiveData<List<CountryItem>> countries) {
        super(1, countries, MutableLiveData.class, "postValue", "postValue(Ljava/lang/Object;)V", 0);
    }

    @Override
    public Unit invoke(Object countries) {
        ((MutableLiveData) this.receiver).postValue(countries);
        return Unit.INSTANCE;
    }
}
