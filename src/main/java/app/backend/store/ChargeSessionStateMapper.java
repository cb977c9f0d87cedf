/*
 * Converts one ApiResponse into a ChargeSessionStateResponse for getChargeSessionState. A success
 * returns its body, and each other response kind is thrown as a specific exception, which RxJava's
 * map turns into an error on the Single. The class holds no state, so its single static instance
 * is reused for every call.
 */
package app.backend.store;

import app.network.convert.ApiResponse;
import app.backend.api2.SessionStateApi;
import app.backend.errors.ApiException;
import app.backend.errors.ParseException;
import app.backend.errors.UnknownException;
import app.backend.errors.ValidationException;

import io.reactivex.functions.Function;

public final class ChargeSessionStateMapper<T, R> implements Function {
    /**
     * Shared instance passed to Single.map; because the type is raw, the cast to ApiResponse
     * happens inside apply.
     */
    public static final ChargeSessionStateMapper instance = new ChargeSessionStateMapper();

    @Override
    public Object apply(Object obj) throws Exception {
        ApiResponse apiResponse = (ApiResponse) obj;
        if (apiResponse instanceof ApiResponse.SuccessResponse) {
            return ((ApiResponse.SuccessResponse) apiResponse).getBody();
        } else if (apiResponse instanceof ApiResponse.ClientError.NotFound) {
            // A missing subscription becomes a freshly created UnknownSessionState.
            throw new SessionStateApi.UnknownSessionState();
        } else {
            if (apiResponse instanceof ApiResponse.ClientError.BadRequest) {
                throw new ValidationException("");
            } else if (apiResponse instanceof ApiResponse.FailureResponse.ParseFailure) {
                throw new ParseException();
            } else if (apiResponse instanceof ApiResponse.UnknownError) {
                throw new UnknownException();
            } else if (apiResponse instanceof ApiResponse.ServerErrorResponse) {
                // Server errors are wrapped in an ApiException around a plain Exception whose
                // message holds the status code and the response text.
                throw new ApiException(new Exception("ServerError code=" + ((ApiResponse.ServerErrorResponse) apiResponse).getCode() + " response=" + apiResponse));
            } else {
                // Reached for any response kind outside the checks above, for example a Conflict.
                throw new UnsupportedOperationException("unhandled response " + apiResponse);
            }
        }
    }
}
