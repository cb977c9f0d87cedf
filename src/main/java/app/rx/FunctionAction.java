package app.rx;

import x1.m.b.i;

/**
 * Adapts a no-argument function to an action; its result is discarded.
 */
public final class FunctionAction implements v1.c.h0.a {
    public final x1.m.a.a function;

    public FunctionAction(x1.m.a.a function) {
        this.function = function;
    }

    @Override // v1.c.h0.a
    public final void run() {
        i.c(this.function.invoke(), "invoke(...)");
    }
}
