/*
 * Shared error handler that prints a throwable's message to standard output and returns; a
 * throwable without a message prints "null", and nothing is rethrown, so the error stops here.
 */
package app.business.details;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorLogger extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    public ErrorLogger() {
        super(1);
    }

    @Override
    public Unit invoke(Throwable th) {
        Intrinsics.checkParameterIsNotNull(th, "it");
        System.out.println((Object) th.getMessage());
        return Unit.INSTANCE;
    }
}
