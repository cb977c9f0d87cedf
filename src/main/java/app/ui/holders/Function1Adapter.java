/*
 * Implements RxJava's Function by passing each input to CharSequenceToString.INSTANCE and
 * returning what that call produces.
 */
package app.ui.holders;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

public final class Function1Adapter implements Function {
    public Function1Adapter(Function1 function) {
    }

    @Override
    public final Object apply(Object p0) {
        return CharSequenceToString.INSTANCE.invoke(p0);
    }
}
