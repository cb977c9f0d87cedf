/*
 * Wraps MutableLiveData.postValue as a one-argument Kotlin function, so ConnectLambda can pass it
 * as the per-item callback of the Bluetooth state stream.
 */
package app.ble.banner;

import androidx.lifecycle.MutableLiveData;

import app.common.state.LoadState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

public final class BleStatePoster extends FunctionReference implements Function1 {
    @Override
    public final Unit invoke(Object loadState) {
        LoadState state = (LoadState) loadState;
        ((MutableLiveData) this.receiver).postValue(state);
        return Unit.INSTANCE;
    }

    public BleStatePoster(MutableLiveData mutableLiveData) {
        super(1, mutableLiveData, MutableLiveData.class, "postValue", "postValue(Ljava/lang/Object;)V", 0);
    }
}
