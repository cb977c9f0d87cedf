package app.ble.connectcp;

import androidx.lifecycle.MutableLiveData;

import app.chargepoint.usecase.PaymentScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference to postValue for screen events; can be called off the main thread.
 */
public final class PairingStatePostAdapter extends FunctionReferenceImpl implements Function1<PaymentScreen.ScreenEvent, Unit> {
    public PairingStatePostAdapter(MutableLiveData mutableLiveData) {
        super(1, mutableLiveData, MutableLiveData.class, "postValue", "postValue(Ljava/lang/Object;)V", 0);
    }

    @Override
    public Unit invoke(PaymentScreen.ScreenEvent screenEvent) {
        ((MutableLiveData) this.receiver).postValue(screenEvent);
        return Unit.INSTANCE;
    }
}
