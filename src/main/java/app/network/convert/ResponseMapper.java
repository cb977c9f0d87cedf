package app.network.convert;

import retrofit2.HttpException;
import retrofit2.Response;

import app.ext.common.CommonExtensionsKt;
import io.reactivex.functions.Function;

import x1.m.b.i;

/**
 * Turns a response into a SuccessResponse carrying the status code and body when it is successful, and
 * into an error response otherwise.
 */
public final class ResponseMapper<T, R> implements Function<T, R> {
    public static final ResponseMapper instance = new ResponseMapper();

    @Override
    public Object apply(Object obj) {
        Response response = (Response) obj;
        i.d(response, "it");
        if (response.isSuccessful()) {
            return new ApiResponse.SuccessResponse<>(response.code(), response.body());
        }
        // A failed response is wrapped as HttpException first, so mapHttpException sees the same
        // exception type that the error mappers handle.
        return CommonExtensionsKt.mapHttpException(new HttpException(response));
    }
}
