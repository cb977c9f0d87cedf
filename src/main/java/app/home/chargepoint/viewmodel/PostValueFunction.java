/*
 * Function reference to MutableLiveData.postValue on the live data given to the constructor, for
 * Boolean values; any other value fails the cast with ClassCastException before posting.
 */
package app.home.chargepoint.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PostValueFunction extends FunctionReferenceImpl implements Function1 {
    @Override
    public Unit invoke(Object obj) {
        ((androidx.lifecycle.MutableLiveData) this.receiver).postValue((Boolean) obj);
        return Unit.INSTANCE;
    }

    public PostValueFunction(androidx.lifecycle.MutableLiveData viewModel) {
        super(1, viewModel, androidx.lifecycle.MutableLiveData.class, "postValue", "postValue(Ljava/lang/Object;)V", 0);
    }
}
