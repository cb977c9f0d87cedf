package app.addbankaccount;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

/**
 * The constructor argument is not stored. apply always delegates to ToStringFunction.INSTANCE.
 */
public final class FunctionAdapter implements Function {
    public FunctionAdapter(Function1 function) {
    }

    @Override
    public final Object apply(Object it) {
        return ToStringFunction.INSTANCE.invoke(it);
    }
}
