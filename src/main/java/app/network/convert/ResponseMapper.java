package app.network.convert;

import d2.x;

import app.ext.common.CommonExtensionsKt;

import v1.c.h0.k;

import x1.m.b.i;

/**
 * Turns a response into a SuccessResponse carrying the status code and body when a() holds, and
 * into an error response otherwise.
 */
public final class ResponseMapper<T, R> implements k {
    public static final ResponseMapper instance = new ResponseMapper();

    @Override
    public Object apply(Object obj) {
        x response = (x) obj;
        i.d(response, "it");
        if (response.a()) {
            return new ApiResponse.SuccessResponse<>(response.a.c, response.b);
        }
        // A failed response is wrapped as d2.m first, so toErrorResponse sees the same exception
        // type that the error mappers handle.
        return CommonExtensionsKt.toErrorResponse(new d2.m(response));
    }
}
