/*
 * A callback that calls the router's onChange once for each event it receives and returns Unit.
 * The event's type and content make no difference.
 */
package app.charging2;

import app.charging.ChargeSessionPresenterV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The view's filter events ask the router to change the history filter; the event itself is not
 * read.
 */
public final class StopActionFunction extends Lambda<Unit> implements Function1<Object, Unit> {
    public final ChargeSessionPresenterV2 router;

    public StopActionFunction(ChargeSessionPresenterV2 router) {
        super(1);
        this.router = router;
    }

    @Override
    public Unit invoke(Object event) {
        // Each event triggers onChange, so repeated events repeat the call.
        this.router.onChange();
        return Unit.INSTANCE;
    }
}
