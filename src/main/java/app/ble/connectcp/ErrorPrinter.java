/*
 * Stateless error callback that prints a throwable's message to standard output; one shared
 * instance serves every caller.
 */
package app.ble.connectcp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorPrinter extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final ErrorPrinter instance = new ErrorPrinter();

    @Override
    public Unit invoke(Throwable error) {
        Throwable throwable = error;
        Intrinsics.checkNotNullParameter(throwable, "it");
        String message = throwable.getMessage();
        // getMessage may return null, and println then prints the text "null".
        System.out.println(message);
        return Unit.INSTANCE;
    }

    public ErrorPrinter() {
        super(1);
    }
}
