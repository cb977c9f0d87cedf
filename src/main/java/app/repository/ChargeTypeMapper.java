/*
 * Maps an API response to a charge point status: a SuccessResponse becomes Active, and every other
 * response, including failures, becomes Inactive. The single shared INSTANCE holds no state.
 */
package app.repository;

import app.network.convert.ApiResponse;
import app.charging.session.StatusBase;

import io.reactivex.functions.Function;

public final class ChargeTypeMapper<T, R> implements Function {
    public static final ChargeTypeMapper INSTANCE = new ChargeTypeMapper<>();

    @Override
    public final Object apply(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        StatusBase statusBase;
        if (apiResponse instanceof ApiResponse.SuccessResponse) {
            statusBase = StatusBase.Active.INSTANCE;
        } else {
            statusBase = StatusBase.Inactive.INSTANCE;
        }
        return statusBase;
    }
}
