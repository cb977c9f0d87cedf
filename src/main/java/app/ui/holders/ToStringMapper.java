package app.ui.holders;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * RxJava Function that turns a CharSequence into its String.
 */
public final class ToStringMapper implements Function {
    // The given function is not kept; mapping always goes through CharSequenceToStringFunction
    public ToStringMapper(Function1 function) {
    }

    @Override
    public final Object apply(Object o) {
        // Any argument that is not a CharSequence throws ClassCastException.
        return CharSequenceToStringFunction.INSTANCE.invoke(o);
    }
}
