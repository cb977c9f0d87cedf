/*
 * Maps the ApiResponse of a push token update to a BackendResult: SuccessResponse gives Success,
 * any other kind gives Failure, and it never throws. It holds no state, so one static instance
 * serves all calls.
 */
package app.backend.store;

import app.network.convert.ApiResponse;
import app.backend.api2.SessionBackend;

import io.reactivex.functions.Function;

public final class PushUpdateMapper<T, R> implements Function {
    public static final PushUpdateMapper instance = new PushUpdateMapper();

    @Override
    public Object apply(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        return apiResponse instanceof ApiResponse.SuccessResponse ?
                SessionBackend.BackendResult.Success.INSTANCE : SessionBackend.BackendResult.Failure.INSTANCE;
    }
}
