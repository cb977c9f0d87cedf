/*
 * Adapts a Kotlin Function1 to an RxJava Consumer. accept invokes it with the value and hands the
 * result to i.c with the label "invoke(...)".
 */
package app.rx;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

import x1.m.b.i;

public final class FunctionConsumer implements Consumer {
    public final Function1 function;

    public FunctionConsumer(Function1 function) {
        this.function = function;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        i.c(this.function.invoke(value), "invoke(...)");
    }
}
