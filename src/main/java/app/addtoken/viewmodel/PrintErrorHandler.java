package app.addtoken.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import x1.m.b.i;
import x1.m.b.j;

/**
 * Shared handler that writes the error message to standard output; a null message prints "null".
 */
public final class PrintErrorHandler extends j<Unit> implements Function1<Throwable, Unit> {
    public static final PrintErrorHandler INSTANCE = new PrintErrorHandler();

    public PrintErrorHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        i.d(th, "it");
        String message = th.getMessage();
        System.out.println((Object) message);
        return Unit.a;
    }
}
