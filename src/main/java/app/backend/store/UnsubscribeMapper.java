/*
 * Turns the ApiResponse of an unsubscribe request into the subscription id it was built with. A
 * success returns that stored id and ignores any body; each other response kind is thrown as a
 * typed exception. getChargeSessionId makes a new instance per call, so each instance carries its
 * own id.
 */
package app.backend.store;

import app.network.convert.ApiResponse;
import app.backend.api2.SessionStateApi;
import app.backend.errors.ApiException;
import app.backend.errors.ParseException;
import app.backend.errors.UnknownException;
import app.backend.errors.ValidationException;

import io.reactivex.functions.Function;

public final class UnsubscribeMapper<T, R> implements Function {
    /**
     * The id emitted on success, fixed at construction.
     */
    public final String subscriptionId;

    public UnsubscribeMapper(String str) {
        this.subscriptionId = str;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        ApiResponse apiResponse = (ApiResponse) obj;
        if (apiResponse instanceof ApiResponse.SuccessResponse) {
            return subscriptionId;
        } else if (apiResponse instanceof ApiResponse.ClientError.NotFound) {
            // NotFound means the subscription is unknown and becomes an UnknownSessionState error.
            throw new SessionStateApi.UnknownSessionState();
        } else {
            if (apiResponse instanceof ApiResponse.ClientError.BadRequest) {
                throw new ValidationException("");
            } else if (apiResponse instanceof ApiResponse.FailureResponse.ParseFailure) {
                throw new ParseException();
            } else if (apiResponse instanceof ApiResponse.UnknownError) {
                throw new UnknownException();
            } else if (apiResponse instanceof ApiResponse.ServerErrorResponse) {
                throw new ApiException(new Exception("ServerError code=" + ((ApiResponse.ServerErrorResponse) apiResponse).getCode() + " response=" + apiResponse));
            } else {
                // Any other response kind, such as a Conflict, fails with
                // UnsupportedOperationException.
                throw new UnsupportedOperationException("unhandled response " + apiResponse);
            }
        }
    }
}
