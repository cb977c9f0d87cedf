/*
 * Forwards each PaymentScreen.ScreenEvent into a MutableLiveData with postValue, so events
 * produced off the main thread reach observers on it.
 */
package app.ble.connectcp;

import androidx.lifecycle.MutableLiveData;

import app.chargepoint.usecase.PaymentScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PairingStatePostAdapter extends kotlin.jvm.internal.Lambda<Unit> implements Function1<PaymentScreen.ScreenEvent, Unit> {
    public final MutableLiveData receiver;

    public PairingStatePostAdapter(MutableLiveData mutableLiveData) {
        super(1);
        this.receiver = mutableLiveData;
    }

    @Override
    public Unit invoke(PaymentScreen.ScreenEvent screenEvent) {
        ((MutableLiveData) this.receiver).postValue(screenEvent);
        return Unit.INSTANCE;
    }
}
