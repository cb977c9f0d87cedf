/*
 * Maps the ApiResponse of a push token registration to a BackendResult. A success gives the
 * Success singleton and any other response kind gives Failure, so this step never throws and
 * failures arrive as a value.
 */
package app.backend.store;

import app.network.convert.ApiResponse;
import app.backend.api2.SessionBackend;

import io.reactivex.functions.Function;

public final class PushRegisterMapper<T, R> implements Function {
    public static final PushRegisterMapper instance = new PushRegisterMapper();

    @Override
    public Object apply(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        return apiResponse instanceof ApiResponse.SuccessResponse ?
                SessionBackend.BackendResult.Success.INSTANCE : SessionBackend.BackendResult.Failure.INSTANCE;
    }
}
