/*
 * Function reference to MutableLiveData.postValue on the live data given to the constructor;
 * DeleteTokenClickListener uses it to post each delete result to deleteState.
 */
package app.home.chargepoint.viewmodel;

import app.chargepoint.usecase.CardLookup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class DeleteStatePostFunction extends FunctionReferenceImpl implements Function1 {
    @Override
    public Unit invoke(Object obj) {
        ((androidx.lifecycle.MutableLiveData) this.receiver).postValue((CardLookup.LookupResult) obj);
        // A value that is not a LookupResult fails the cast with ClassCastException before
        // anything is posted.
        return Unit.INSTANCE;
    }

    public DeleteStatePostFunction(androidx.lifecycle.MutableLiveData liveData) {
        super(1, liveData, androidx.lifecycle.MutableLiveData.class, "postValue", "postValue(Ljava/lang/Object;)V", 0);
    }
}
