/*
 * Forwards each LoadState it receives into a MutableLiveData with postValue, so a producer on any
 * thread can feed LiveData observers on the main thread.
 */
package app.ble.connectcp;

import androidx.lifecycle.MutableLiveData;

import app.common.state.LoadState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ConnectStatePostAdapter extends kotlin.jvm.internal.Lambda<Unit> implements Function1<LoadState, Unit> {
    public final MutableLiveData receiver;

    public ConnectStatePostAdapter(MutableLiveData mutableLiveData) {
        super(1);
        this.receiver = mutableLiveData;
    }

    @Override
    public Unit invoke(LoadState loadState) {
        ((MutableLiveData) this.receiver).postValue(loadState);
        return Unit.INSTANCE;
    }
}
