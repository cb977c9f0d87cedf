/*
 * Maps the unsubscribe response to the subscription id it was built with, so a successful call
 * emits the caller's own id. NotFound throws EmptySubscriptionStatus, and bad request, parse,
 * unknown and server failures throw the backend error types. Because the throws happen inside map,
 * they reach subscribers as the Single's error.
 */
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

import io.reactivex.functions.Function;

public final class SubscriptionIdMapper<T, R> implements Function<ApiResponse<T>, String> {
  /**
   * Set once in the constructor; getSubscriptionStatusText builds one mapper for each request.
   */
  private final String subscriptionId;

  public SubscriptionIdMapper(String subscriptionId) {
    this.subscriptionId = subscriptionId;
  }

  @Override public String apply(ApiResponse<T> it) throws Exception {

    String res;
    if (it instanceof SuccessResponse) {
      res = subscriptionId;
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
        // The message holds the status code and the response's string form.
        throw new ApiException(
            new Exception(
                "ServerError code=" + (((ServerErrorResponse) it).code) + " response=" + it));
      } else {
        // Kinds not tested above, such as Conflict, end here.
        throw new UnsupportedOperationException("unhandled response " + it);
      }
    }
    return res;
  }
}
