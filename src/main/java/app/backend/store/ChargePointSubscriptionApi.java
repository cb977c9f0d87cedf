/*
 * Turns the charge-point subscription endpoints of BackendApi into RxJava Singles. Each call goes
 * through CommonExtensionsKt.call with the optional scheduler provider, then a mapper that returns
 * the success body or value and throws for every other response kind. Because the throws happen
 * inside map, RxJava hands them to subscribers as the Single's error, so callers tell outcomes
 * apart by exception type. Status lookup uses NotificationStatusMapper, subscribing maps inline,
 * and unsubscribing uses SubscriptionIdMapper.
 */
package app.backend.store;

import app.time.duration.AvaId;
import app.network.convert.ApiResponse;
import app.network.convert.ApiResponse.ClientError.BadRequest;
import app.network.convert.ApiResponse.ClientError.Conflict;
import app.network.convert.ApiResponse.ClientError.NotFound;
import app.network.convert.ApiResponse.Failure.ParseFailureResponse;
import app.network.convert.ApiResponse.ServerErrorResponse;
import app.network.convert.ApiResponse.SuccessResponse;
import app.network.convert.ApiResponse.UnknownError;
import app.backend.api.BackendApi;
import app.backend.api2.SubscriptionApi;
import app.backend.api2.SubscriptionApi.NoSubscriptionStatus;
import app.backend.api2.SubscriptionApi.SubscriptionStatusWrapper;
import app.backend.errors.ApiException;
import app.backend.errors.ParseException;
import app.backend.errors.UnknownException;
import app.backend.errors.ValidationException;
import app.ext.common.CommonExtensionsKt;
import app.optional.Optional;
import app.scheduler.SchedulerProvider;

import com.google.gson.Gson;
import com.brinobex.data.backend.model.PushTokenEntity;
import com.brinobex.data.backend.request.ChargePointStatusNotificationBody;
import com.brinobex.data.backend.response.ChargePointSubscriptionNotificationStatusResponse;

import io.reactivex.Single;
import io.reactivex.functions.Function;

public final class ChargePointSubscriptionApi implements SubscriptionApi {

  public final BackendApi endpoint;
  public final Gson gson;
  public final Optional<SchedulerProvider> schedulers;

  public ChargePointSubscriptionApi(BackendApi endpoint, Gson gson,
      Optional<SchedulerProvider> schedulers) {
    this.endpoint = endpoint;
    this.gson = gson;
    this.schedulers = schedulers;
  }

  /**
   * Queries the status for one push token and charge point, wrapping the token in PushTokenEntity
   * and the id in AvaId. Unlike the other two methods it goes through mapResponse, and its mapper
   * turns NotFound into EmptySubscriptionStatus.
   */
  @Override
  public Single<ChargePointSubscriptionNotificationStatusResponse> getSubscriptionStatus(
      String token, long avaId) {
    Single<ChargePointSubscriptionNotificationStatusResponse> result =
        CommonExtensionsKt.mapResponse(CommonExtensionsKt.call(
            endpoint.getChargePointSubscriptionStatus(new PushTokenEntity(token), new AvaId(avaId)),
            schedulers))
            .map(NotificationStatusMapper.INSTANCE);
    return result;
  }

  /**
   * Subscribes to status notifications. NotFound here throws NoSubscriptionStatus, a different
   * exception from the EmptySubscriptionStatus thrown by the status lookup and unsubscribe
   * mappers.
   */
  @Override
  public Single<ChargePointSubscriptionNotificationStatusResponse> postStatusNotification(
      ChargePointStatusNotificationBody chargePointBodyBackendEntity) {
    Single<ChargePointSubscriptionNotificationStatusResponse> result =
        CommonExtensionsKt.mapRawResponse(CommonExtensionsKt.call(
            endpoint.subscribeToChargePointStatus(chargePointBodyBackendEntity), schedulers))
            .map(new Function<ApiResponse<ChargePointSubscriptionNotificationStatusResponse>,
                ChargePointSubscriptionNotificationStatusResponse>() {
              @Override
              public ChargePointSubscriptionNotificationStatusResponse apply(
                  ApiResponse<ChargePointSubscriptionNotificationStatusResponse> it)
                  throws Exception {
                ChargePointSubscriptionNotificationStatusResponse res;

                if (it instanceof SuccessResponse) {
                  res =
                      ((SuccessResponse<ChargePointSubscriptionNotificationStatusResponse>) it)
                          .body;
                } else if (it instanceof Conflict) {
                  // the error body carries the subscription status, which is passed on
                  // inside the thrown exception
                  String responseBody = ((Conflict) it).body;
                  // Gson reads the status from the error body; malformed JSON throws
                  // JsonSyntaxException here instead of the wrapper.
                  ChargePointSubscriptionNotificationStatusResponse response =
                      gson.fromJson(responseBody,
                          ChargePointSubscriptionNotificationStatusResponse.class);
                  throw new SubscriptionStatusWrapper(response);
                } else if (it instanceof NotFound) {
                  throw NoSubscriptionStatus.INSTANCE;
                } else {
                  // TODO What to do with other responses?
                  if (it instanceof BadRequest) {
                    throw new ValidationException("");
                  } else if (it instanceof ParseFailureResponse) {
                    throw new ParseException();
                  } else if (it instanceof UnknownError) {
                    throw new UnknownException();
                  } else if (it instanceof ServerErrorResponse) {
                    // The message records the status code and the response's string form; for
                    // example, code 503 gives "ServerError code=503 response=" followed by that
                    // text.
                    throw new ApiException(
                        new Exception(
                            "ServerError code=" + (((ServerErrorResponse) it).code)
                                + " response=" + it));
                  } else {
                    // Any kind not tested above, such as a client error of the Other kind, ends
                    // here.
                    throw new UnsupportedOperationException("unhandled response " + it);
                  }
                }
                // Only the success branch reaches this return; every other branch has thrown.
                return res;
              }
            });
    return result;
  }

  /**
   * Calls the unsubscribe endpoint for the id, and SubscriptionIdMapper emits that same id on
   * success.
   */
  @Override public Single<String> getSubscriptionStatusText(String subscriptionId) {
    Single<String> result = CommonExtensionsKt.mapRawResponse(CommonExtensionsKt.call(
        endpoint.unSubscribeToChargePointStatus(subscriptionId), schedulers))
        .map(new SubscriptionIdMapper<>(subscriptionId));

    return result;
  }
}
