package app.ble.connectcp;

import androidx.lifecycle.MutableLiveData;

import app.common.state.LoadState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference to MutableLiveData.postValue, so LoadState updates can be posted from a
 * background thread.
 */
public final class ConnectStatePostAdapter extends FunctionReferenceImpl implements Function1<LoadState, Unit> {
    public ConnectStatePostAdapter(MutableLiveData mutableLiveData) {
        super(1, mutableLiveData, MutableLiveData.class, "postValue", "postValue(Ljava/lang/Object;)V", 0);
    }

    @Override
    public Unit invoke(LoadState loadState) {
        ((MutableLiveData) this.receiver).postValue(loadState);
        return Unit.INSTANCE;
    }
}
