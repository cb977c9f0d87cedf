package app.ui.holders;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Adapts to the Rx Function interface.
 */
public final class InvokeMapper implements Function {

    // the passed function is not used; ToStringMapper is always applied
    public InvokeMapper(Function1 function) { }

    @Override
    public final Object apply(Object obj) {
        return ToStringMapper2.INSTANCE.invoke(obj);
    }
}
