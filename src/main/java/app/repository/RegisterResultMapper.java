/*
 * Maps the raw registration ApiResponse from createUser to a Toggle: On for a SuccessResponse, and
 * Off for a client, server, network or any other response.
 */
package app.repository;

import app.account.Toggle;
import app.network.convert.ApiResponse;
import io.reactivex.functions.Function;

import x1.m.b.i;

public final class RegisterResultMapper<T, R> implements Function {
    public static final RegisterResultMapper INSTANCE = new RegisterResultMapper<>();

    @Override
    public Object apply(Object o) {
        ApiResponse it = (ApiResponse) o;
        i.d(it, "it");

        return (it instanceof ApiResponse.SuccessResponse) ? /*On*/Toggle.On.INSTANCE : /*Off*/Toggle.Off.INSTANCE;
    }
}
