/*
 * Wraps MutableLiveData.postValue as a one-argument Kotlin function, which ConnectLambda passes as
 * the per-item callback of the connection event stream feeding cpStateData.
 */
package app.ble.banner;

import androidx.lifecycle.MutableLiveData;

import app.chargepoint.usecase.PaymentScreen.ScreenEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

public final class CpStatePoster extends FunctionReference implements Function1 {
    @Override
    public final Unit invoke(Object screenEvent) {
        ScreenEvent state = (ScreenEvent) screenEvent;
        ((MutableLiveData) this.receiver).postValue(state);
        return Unit.INSTANCE;
    }

    public CpStatePoster(MutableLiveData mutableLiveData) {
        super(1, mutableLiveData, MutableLiveData.class, "postValue", "postValue(Ljava/lang/Object;)V", 0);
    }
}
