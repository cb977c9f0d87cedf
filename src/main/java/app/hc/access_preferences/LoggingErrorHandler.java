/*
 * Error callback, used through its single shared INSTANCE. It rejects a null throwable, reads the
 * throwable's message and returns Unit.
 */
package app.hc.access_preferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoggingErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final LoggingErrorHandler INSTANCE = new LoggingErrorHandler();

    public LoggingErrorHandler() {
        // Arity 1 matches the one-argument invoke.
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "it");
        th.getMessage();
        return Unit.INSTANCE;
    }
}
