/*
 * Wraps any value in a SuccessResponse with a fixed status of 200, without checking the actual
 * response code.
 */
package app.network.convert;

import io.reactivex.functions.Function;

public final class SuccessMapper<T, R> implements Function<T, R> {
    public static final SuccessMapper instance = new SuccessMapper();

    @Override
    public Object apply(Object obj) {
        return new ApiResponse.SuccessResponse<>(200, obj);
    }
}
