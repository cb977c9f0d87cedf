package app.charging2;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

/**
 * Maps each value with ChargeCardListViewModelMapper.instance.
 */
public final class DelegatingFunction implements Function {
    // The given function is not kept; mapping always goes through the shared mapper
    public DelegatingFunction(Function1 function) {
    }

    @Override
    public final Object apply(Object obj) {
        // The result depends only on the shared mapper and never on the constructor argument.
        return ChargeCardListViewModelMapper.instance.invoke(obj);
    }
}
