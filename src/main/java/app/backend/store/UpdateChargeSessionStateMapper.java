/*
 * Maps the ApiResponse of a charge session state update for updateChargeSessionState. A success
 * returns its body, and other kinds become exceptions that fail the Single. Its branches repeat
 * those of ChargeSessionStateMapper and UnsubscribeMapper, so a change to error handling in one
 * class does not reach the others.
 */
package app.backend.store;

import app.network.convert.ApiResponse;
import app.backend.api2.SessionStateApi;
import app.backend.errors.ApiException;
import app.backend.errors.ParseException;
import app.backend.errors.UnknownException;
import app.backend.errors.ValidationException;

import io.reactivex.functions.Function;

public final class UpdateChargeSessionStateMapper<T, R> implements Function {
    /**
     * Stateless shared instance used by every update call.
     */
    public static final UpdateChargeSessionStateMapper instance = new UpdateChargeSessionStateMapper();

    @Override
    public Object apply(Object obj) throws Exception {
        ApiResponse apiResponse = (ApiResponse) obj;
        if (apiResponse instanceof ApiResponse.SuccessResponse) {
            return ((ApiResponse.SuccessResponse) apiResponse).getBody();
        } else if (apiResponse instanceof ApiResponse.ClientError.NotFound) {
            // NotFound throws a new UnknownSessionState each time.
            throw new SessionStateApi.UnknownSessionState();
        } else {
            if (apiResponse instanceof ApiResponse.ClientError.BadRequest) {
                throw new ValidationException("");
            } else if (apiResponse instanceof ApiResponse.FailureResponse.ParseFailure) {
                throw new ParseException();
            } else if (apiResponse instanceof ApiResponse.UnknownError) {
                throw new UnknownException();
            } else if (apiResponse instanceof ApiResponse.ServerErrorResponse) {
                // For example, a 500 response yields a message starting with ServerError code=500
                // response=.
                throw new ApiException(new Exception("ServerError code=" + ((ApiResponse.ServerErrorResponse) apiResponse).getCode() + " response=" + apiResponse));
            } else {
                throw new UnsupportedOperationException("unhandled response " + apiResponse);
            }
        }
    }
}
