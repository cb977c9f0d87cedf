/*
 * Adapts a Kotlin Function0 to an RxJava Action. run invokes it and hands the result to i.c with
 * the label "invoke(...)".
 */
package app.rx;

import io.reactivex.functions.Action;
import kotlin.jvm.functions.Function0;
import x1.m.b.i;

public final class FunctionAction implements Action {
    public final Function0 function;

    public FunctionAction(Function0 function) {
        this.function = function;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        i.c(this.function.invoke(), "invoke(...)");
    }
}
