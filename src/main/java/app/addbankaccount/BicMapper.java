package app.addbankaccount;

import app.optional.Optional;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a non-null BIC string in Optional.Some for FormValidator.
 */
public final class BicMapper<T, R> implements Function {
    public static final BicMapper INSTANCE = new BicMapper<>();

    @Override
    public Object apply(Object obj) {
        String it = (String) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        return new Optional.Some<>(it);
    }
}
