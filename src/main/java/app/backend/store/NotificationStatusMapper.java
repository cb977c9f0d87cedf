package app.backend.store;

import app.network.convert.ApiResponse;
import app.network.convert.ApiResponse.ClientError.BadRequest;
import app.network.convert.ApiResponse.ClientError.NotFound;
import app.network.convert.ApiResponse.Failure.ParseFailureResponse;
import app.network.convert.ApiResponse.ServerErrorResponse;
import app.network.convert.ApiResponse.SuccessResponse;
import app.network.convert.ApiResponse.UnknownError;
import app.backend.api2.SubscriptionApi.EmptySubscriptionStatus;
import app.backend.errors.ApiException;
import app.backend.errors.ParseException;
import app.backend.errors.UnknownException;
import app.backend.errors.ValidationException;

import com.brinobex.data.backend.response.ChargePointSubscriptionNotificationStatusResponse;

import io.reactivex.functions.Function;

/**
 * Passes a successful status body through and turns every other kind into a thrown exception, so
 * failures arrive on the error channel of the Single. An empty error or a 404 (the token follows
 * no subscription for the charge point) means EmptySubscriptionStatus. Validation, parse, unknown and server failures map to the backend
 * error types. A BodyErrorResponse is not listed and so ends in UnsupportedOperationException.
 */
public final class NotificationStatusMapper<T, R>
    implements Function<ApiResponse<ChargePointSubscriptionNotificationStatusResponse>,
        ChargePointSubscriptionNotificationStatusResponse> {
  public static final NotificationStatusMapper INSTANCE = new NotificationStatusMapper();

  @Override
  public ChargePointSubscriptionNotificationStatusResponse apply(
      ApiResponse<ChargePointSubscriptionNotificationStatusResponse> it) throws Exception {
    ChargePointSubscriptionNotificationStatusResponse res;

    if (it instanceof SuccessResponse) {
      res = ((SuccessResponse<ChargePointSubscriptionNotificationStatusResponse>) it).body;
    } else if (it instanceof NotFound) {
      throw EmptySubscriptionStatus.INSTANCE;
    } else {
      // TODO What to do with other responses?
      if (it instanceof BadRequest) {
        throw new ValidationException("");
      } else if (it instanceof ParseFailureResponse) {
        throw new ParseException();
      } else if (it instanceof UnknownError) {
        throw new UnknownException();
      } else if (it instanceof ServerErrorResponse) {
        // The HTTP code and the response text are kept only in the message of the wrapped
        // exception.
        throw new ApiException(
            new Exception(
                "ServerError code=" + (((ServerErrorResponse) it).code) + " response=" + it));
      } else {
        throw new UnsupportedOperationException("unhandled response " + it);
      }
    }
    return res;
  }
}
