/*
 * Binds a stream of notification-mode changes into the settings presenter's state. For each
 * change, ChangeMapper takes the current settings from the presenter's stateStream and applies the
 * change through the given copy function via ChangeApplier. The result is accepted back into
 * stateStream through ConsumerFunctionAdapter. The subscription goes to the subscription helpers
 * together with stopDisposables. Because each update reads the latest state first, successive
 * changes build on one another.
 */
package app.charging2;

import app.charging.model.ChargeSessionNotificationsSettings;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class StreamSubscriber extends Lambda<Unit> implements Function2<Observable<ChargeSessionNotificationsSettings.Mode>, Function2<? super ChargeSessionNotificationsSettings, ? super ChargeSessionNotificationsSettings.Mode, ? extends ChargeSessionNotificationsSettings>, Unit> {
    public final SettingsPresenter presenter;

    public StreamSubscriber(SettingsPresenter settingsPresenter) {
        super(2);
        this.presenter = settingsPresenter;
    }

    public final void bindStream(Observable<ChargeSessionNotificationsSettings.Mode> observable, Function2<? super ChargeSessionNotificationsSettings, ? super ChargeSessionNotificationsSettings.Mode, ChargeSessionNotificationsSettings> copy) {
        x1.m.b.i.d(observable, "stream");
        x1.m.b.i.d(copy, "copy");
        // flatMapSingle subscribes to each change's Single as it arrives and merges the results,
        // so updates follow completion order.
        Observable settingsUpdates = observable.flatMapSingle(new ChangeMapper(copy));
        x1.m.b.i.c(settingsUpdates, "stream\n                .\u2026ange) }\n                }");
        v1.c.l0.a.b(v1.c.n0.a.e(settingsUpdates, new ConsumerFunctionAdapter(presenter.stateStream), null, null, 6), presenter.stopDisposables);
    }

    @Override
    public Unit invoke(Observable<ChargeSessionNotificationsSettings.Mode> obj, Function2<? super ChargeSessionNotificationsSettings, ? super ChargeSessionNotificationsSettings.Mode, ? extends ChargeSessionNotificationsSettings> obj2) {
        // Only forwards to bindStream; the casts require the caller to pass the declared types.
        bindStream((Observable) obj, (Function2) obj2);
        return Unit.INSTANCE;
    }

    // Maps each change to the current settings with that change applied.
    public final class ChangeMapper implements Function {
        public final Function2 copy;

        ChangeMapper(Function2 copy) {
            this.copy = copy;
        }

        @Override
        public Object apply(Object obj) {

            ChargeSessionNotificationsSettings.Mode change = (ChargeSessionNotificationsSettings.Mode) obj;
            x1.m.b.i.d(change, "change");
            // A fresh ChangeApplier carries this change. stateStream is a BehaviorRelay, so
            // firstOrError takes its current value, or waits for the first one if none has been
            // accepted yet.
            return StreamSubscriber.this.presenter.stateStream.firstOrError().map(new ChangeApplier<ChargeSessionNotificationsSettings, ChargeSessionNotificationsSettings>(this, change));
        }
    }

}
