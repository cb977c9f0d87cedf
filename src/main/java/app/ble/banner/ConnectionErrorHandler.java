/*
 * Error callback for both streams that ConnectLambda subscribes. It logs the throwable as a
 * warning when debugEnabled and otherwise drops it. Under RxJava's contract the failing stream
 * ends after onError, so its LiveData gets no further values.
 */
package app.ble.banner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConnectionErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final BleConnectionViewModel viewModel;

    @Override
    public final Unit invoke(Throwable throwable) {
        Throwable it = throwable;
        Intrinsics.checkNotNullParameter(it, "it");
        BleConnectionViewModel bleConnectionViewModel = viewModel;
        if (bleConnectionViewModel.debugEnabled) {
            bleConnectionViewModel.logger.warnWithThrowable(bleConnectionViewModel.logTag, "cpConnectionStateObserver", it);
        }
        return Unit.INSTANCE;
    }

    public ConnectionErrorHandler(BleConnectionViewModel bleConnectionViewModel) {
        super(1);
        this.viewModel = bleConnectionViewModel;
    }
}
