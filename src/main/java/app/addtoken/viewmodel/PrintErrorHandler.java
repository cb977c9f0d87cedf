/*
 * Shared error callback that writes only the throwable's message to standard output and returns
 * Unit. A null message prints as null, and INSTANCE lets callers share one object.
 */
package app.addtoken.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import x1.m.b.i;

public final class PrintErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final PrintErrorHandler INSTANCE = new PrintErrorHandler();

    public PrintErrorHandler() {
        super(1);
    }

    @Override
    public Unit invoke(Throwable obj) {
        Throwable th = (Throwable) obj;
        i.d(th, "it");
        String message = th.getMessage();
        System.out.println((Object) message);
        return Unit.INSTANCE;
    }
}
