/*
 * A click callback that ignores its argument and calls the ChargeCallbacks' onRetry once per
 * click, returning Unit.
 */
package app.charging2;

import app.charging.ChargeCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A tap on the no-location-permission message's settings action: the callbacks open the app's
 * system settings, whose return re-checks the permission.
 */
public final class RouterRefreshAction extends Lambda<Unit> implements Function1<Object, Unit> {
    public final ChargeCallbacks callbacks;

    public RouterRefreshAction(ChargeCallbacks callbacks) {
        super(1);
        this.callbacks = callbacks;
    }

    @Override
    public Unit invoke(Object click) {
        // Each click calls onRetry again, so several taps in a row produce several retry calls.
        callbacks.onRetry();
        return Unit.INSTANCE;
    }
}
