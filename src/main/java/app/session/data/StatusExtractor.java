/*
 * Stateless function, shared through INSTANCE, that unwraps a present LocalStatusEntity into Some
 * of its charging status.
 */
package app.session.data;

import app.charging.session.LocalStatusEntity;
import app.optional.Optional;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class StatusExtractor<T, R> implements Function {
    public static final StatusExtractor INSTANCE = new StatusExtractor();

    @Override
    public Object apply(Object o) {
        Optional it = (Optional)o;
        Intrinsics.checkNotNullParameter(it, "it");
        // The cast to Optional.Some is unchecked, so this relies on SessionIdFilter running first
        // to remove None values.
        return (Optional)(new Optional.Some<>(((LocalStatusEntity)((Optional.Some)it).value).status));
    }

    public StatusExtractor() {
    }
}
