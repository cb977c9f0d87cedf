/*
 * Wraps any value in a SuccessResponse with status 200, whatever the real HTTP status was.
 */
package app.network.convert;

import io.reactivex.functions.Function;

public final class OkResponseMapper<T, R> implements Function {
    public static final OkResponseMapper instance = new OkResponseMapper();

    @Override
    public Object apply(Object obj) {
        return new ApiResponse.SuccessResponse<>(200, obj);
    }
}
