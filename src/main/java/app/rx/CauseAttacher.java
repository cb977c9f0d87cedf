/*
 * Kotlin function object that makes the given throwable the cause of the stored
 * IllegalStateException, then passes that exception to v1.c.l0.a.E.
 */
package app.rx;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import x1.m.b.i;

public final class CauseAttacher extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final IllegalStateException $exception;

    public CauseAttacher(IllegalStateException illegalStateException) {
        super(1);
        this.$exception = illegalStateException;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Throwable th) {
        i.d(th, "ex");
        // initCause throws if a cause is already set. A second invoke on the same instance
        // therefore fails here.
        this.$exception.initCause(th);
        v1.c.l0.a.E(this.$exception);
        return Unit.INSTANCE;
    }
}
