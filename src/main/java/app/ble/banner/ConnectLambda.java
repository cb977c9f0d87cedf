/*
 * Runs for each charge event that passes the filters in BleConnectionViewModel.init and wires the
 * charge point connection into the view model's LiveData. The Bluetooth state goes to
 * bleStateData, and the connection events, minus the first timeout ones, go to cpStateData. Both
 * streams are subscribed on the worker scheduler and delivered on the ui scheduler.
 */
package app.ble.banner;

import g.a.c.a.b.Settings;
import app.common.state.LoadState;
import app.chargepoint.usecase.Charger.ChargeEvent;
import app.chargepoint.usecase.PaymentScreen.ScreenEvent;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConnectLambda extends Lambda<Unit> implements Function1<ChargeEvent, Unit> {
    public final BleConnectionViewModel viewModel;
    /**
     * This is a count of leading events to drop, not a duration. init passes its skipEvents, so 1
     * drops the first event after subscribing and 0 drops none.
     */
    public final long timeout;

    @Override
    public final Unit invoke(ChargeEvent chargeEvent) {
        Settings settings = Settings.INSTANCE;
        settings.isActive();
        BleConnectionViewModel bleConnectionViewModel = viewModel;
        long timeout = this.timeout;
        Observable<LoadState> bleStates = bleConnectionViewModel.cpConnection.observeState().subscribeOn(bleConnectionViewModel.workerScheduler).observeOn(bleConnectionViewModel.uiScheduler);
        Intrinsics.checkNotNullExpressionValue(bleStates, "cpConnection.bleStateSta\u2026           .observeOn(ui)");
        // Errors from this stream go to ConnectionErrorHandler. The subscription joins disposables,
        // so it is cleared with the view model.
        v1.c.l0.a.b(v1.c.n0.a.e(bleStates, new BleStatePoster(bleConnectionViewModel.bleStateData), new ConnectionErrorHandler(bleConnectionViewModel), null, 4), bleConnectionViewModel.disposables);
        // reset runs after the state stream is attached and before the event stream with its skip
        // is attached. Each call of invoke adds two more subscriptions to disposables.
        bleConnectionViewModel.cpConnection.reset();
        // The first `timeout` events are skipped; errors from this stream go to ConnectionErrorHandler.
        Observable<ScreenEvent> cpStates = bleConnectionViewModel.cpConnection.observeEvents().skip(timeout).subscribeOn(bleConnectionViewModel.workerScheduler).observeOn(bleConnectionViewModel.uiScheduler);
        Intrinsics.checkNotNullExpressionValue(cpStates, "cpConnection.cpConnectio\u2026           .observeOn(ui)");
        v1.c.l0.a.b(v1.c.n0.a.e(cpStates, new CpStatePoster(bleConnectionViewModel.cpStateData), new ConnectionErrorHandler(bleConnectionViewModel), null, 4), bleConnectionViewModel.disposables);
        return Unit.INSTANCE;
    }

    public ConnectLambda(BleConnectionViewModel bleConnectionViewModel, long timeout) {
        super(1);
        this.viewModel = bleConnectionViewModel;
        this.timeout = timeout;
    }
}
