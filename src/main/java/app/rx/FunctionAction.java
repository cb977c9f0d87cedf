package app.rx;

import io.reactivex.functions.Action;
import x1.m.b.i;

/**
 * Adapts a no-argument function to an action; its result is discarded.
 */
public final class FunctionAction implements Action {
    public final x1.m.a.a function;

    public FunctionAction(x1.m.a.a function) {
        this.function = function;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        i.c(this.function.invoke(), "invoke(...)");
    }
}
