/*
 * Error callback that prints a throwable's message to standard output; a throwable without a
 * message prints the text null. A single shared INSTANCE is provided.
 */
package app.charging.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorLogAction extends Lambda<Unit> implements Function1<Throwable, Unit> {

    @Override
    public Unit invoke(Throwable it) {
        x1.m.b.i.d(it, "it");
        String message = it.getMessage();
        System.out.println(message);
        return Unit.INSTANCE;
    }

    public static final ErrorLogAction INSTANCE = new ErrorLogAction();

    public ErrorLogAction() {
        super(1);
    }
}
