/*
 * A one-argument Kotlin function that ignores its argument, closes the router scope and returns
 * Unit, so it can serve as a response callback.
 */
package app.charging2;

import app.charging.ScopeHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Closes the scope once a report has been sent; the backend's answer itself is not read.
 */
public final class CloseHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final ScopeHandle router;

    public CloseHandler(ScopeHandle router) {
        super(1);
        this.router = router;
    }

    @Override
    public Unit invoke(Object response) {
        // Runs for any response, null included, because the argument is never read.
        this.router.close();
        return Unit.INSTANCE;
    }
}
