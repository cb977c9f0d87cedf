/*
 * Shared stateless mapper that wraps each emitted string in Required.Present, so every value it
 * handles reaches downstream as present.
 */
package app.repository;

import app.optional.Required;
import io.reactivex.functions.Function;

public final class ToSuccessMapper<T, R> implements Function<String, Required<? extends String>> {
    public static final ToSuccessMapper INSTANCE = new ToSuccessMapper<>();

    @Override
    public final Required<String> apply(String it) {
        return new Required.Present<>(it);
    }
}
