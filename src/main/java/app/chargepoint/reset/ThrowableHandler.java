/*
 * A single shared handler that takes a Throwable. invoke passes it to i.d with the label "it" and
 * returns Unit, with no other effect shown here.
 */
package app.chargepoint.reset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import x1.m.b.i;

public final class ThrowableHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final ThrowableHandler INSTANCE = new ThrowableHandler();

    public ThrowableHandler() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Throwable th) {
        i.d(th, "it");
        return Unit.INSTANCE;
    }
}
