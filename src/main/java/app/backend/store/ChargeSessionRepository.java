/*
 * Implements the session-state operations on top of BackendApi. Each method gets a Single from the
 * endpoint and passes it, with the shared optional schedulers, through networkCall. It then turns
 * the reply into ApiResponse values with mapResponse or mapRawResponse and maps those to a result
 * or a thrown domain error. Update and state lookup use shared mapper singletons, unsubscribe
 * builds an UnsubscribeMapper that returns the id, and subscribe uses its own inline mapper that
 * also parses conflict bodies with the Gson instance. All three fields are set once in the
 * constructor.
 */
package app.backend.store;

import app.network.convert.ApiResponse;
import app.backend.api.BackendApi;
import app.backend.api2.SessionStateApi;
import app.backend.errors.ApiException;
import app.backend.errors.ParseException;
import app.backend.errors.UnknownException;
import app.backend.errors.ValidationException;
import app.error.DefaultException;
import app.ext.common.CommonExtensionsKt;
import app.optional.Optional;
import app.scheduler.SchedulerProvider;

import com.google.gson.Gson;
import com.brinobex.data.backend.model.PushTokenEntity;
import com.brinobex.data.backend.request.ChargeSessionStateNotificationBody;
import com.brinobex.data.backend.request.UpdateChargeSessionStateBody;
import com.brinobex.data.backend.response.ChargeSessionStateResponse;

import io.reactivex.Single;
import io.reactivex.functions.Function;

/**
 * repository for the charge-session-state api.
 */
public final class ChargeSessionRepository implements SessionStateApi {
    /**
     * Source of every request Single; the repository only wraps what it returns.
     */
    public final BackendApi endpoint;
    /**
     * Used only to parse the body of a Conflict response in postSessionStateNotification.
     */
    public final Gson gson;
    /**
     * Passed unchanged to every networkCall, so all four methods share the same Optional.
     */
    public final Optional<SchedulerProvider> schedulers;

    public ChargeSessionRepository(BackendApi endpoint, Gson gson, Optional<SchedulerProvider> schedulers) {
        this.endpoint = endpoint;
        this.gson = gson;
        this.schedulers = schedulers;
    }

    @Override
    public Single<ChargeSessionStateResponse> updateChargeSessionState(
            String subscriptionId, UpdateChargeSessionStateBody body) {
        // A success emits the response body. NotFound, BadRequest, parse, unknown and server
        // failures become exceptions thrown by UpdateChargeSessionStateMapper, so the Single fails
        // instead of emitting.
        Single<ChargeSessionStateResponse> result =
                CommonExtensionsKt.mapResponse(
                        CommonExtensionsKt.networkCall(endpoint.updateChargeSessionState(subscriptionId, body), schedulers))
                        .map(UpdateChargeSessionStateMapper.instance);
        return result;
    }

    @Override
    public Single<ChargeSessionStateResponse> getChargeSessionState(String platformToken) {
        // The platform token is wrapped in a PushTokenEntity as the request body.
        // ChargeSessionStateMapper then turns a NotFound into an UnknownSessionState error, not an
        // empty value.
        Single<ChargeSessionStateResponse> result = CommonExtensionsKt.mapResponse(CommonExtensionsKt.networkCall(
                endpoint.chargeSessionStateSubscription(new PushTokenEntity(platformToken)), schedulers))
                .map(ChargeSessionStateMapper.instance);
        return result;
    }

    @Override
    public Single<String> getChargeSessionId(String subscriptionId) {
        // Calls the unsubscribe endpoint and, on success, emits the same subscriptionId that was
        // passed in, because UnsubscribeMapper returns its stored id and not the body.
        Single<String> result = CommonExtensionsKt.mapRawResponse(CommonExtensionsKt.networkCall(
                endpoint.unSubscribeFromChargeSessionStateNotification(subscriptionId), schedulers))
                .map(new UnsubscribeMapper<>(subscriptionId));
        return result;
    }

    @Override
    public Single<ChargeSessionStateResponse> postSessionStateNotification(ChargeSessionStateNotificationBody body) {
        // Maps the raw ApiResponse with an inline function whose NotFound, UnknownError and
        // Conflict handling differs from the shared mappers.
        Single<ChargeSessionStateResponse> result =
                CommonExtensionsKt.mapRawResponse(CommonExtensionsKt.networkCall(endpoint.subscribeChargeSessionState(body), schedulers)).map(
                        new Function() {
                            @Override
                            public final Object apply(Object obj) throws Exception {
                                ApiResponse apiResponse = (ApiResponse) obj;
                                ChargeSessionStateResponse response;
                                if (apiResponse instanceof ApiResponse.SuccessResponse) {
                                    return ((ApiResponse.SuccessResponse) apiResponse).getBody();
                                } else if (apiResponse instanceof ApiResponse.ClientError.NotFound) {
                                    // NotFound here throws the NoSessionState singleton, while the
                                    // shared mappers throw a new UnknownSessionState.
                                    throw SessionStateApi.NoSessionState.INSTANCE;
                                } else if (apiResponse instanceof ApiResponse.UnknownError) {
                                    // UnknownError is matched here, before the nested checks, so
                                    // it becomes DefaultException.
                                    throw DefaultException.INSTANCE;
                                } else if (apiResponse instanceof ApiResponse.ClientError.Conflict) {
                                    // A conflict carries a session state in its body. It is parsed
                                    // with Gson and thrown inside SessionStateWrapper, so callers
                                    // receive that state through the error path.
                                    response = gson.fromJson(((ApiResponse.ClientError.Conflict) apiResponse).body, ChargeSessionStateResponse.class);
                                    throw new SessionStateApi.SessionStateWrapper(response);
                                } else {
                                    if (apiResponse instanceof ApiResponse.ClientError.BadRequest) {
                                        throw new ValidationException("");
                                    } else if (apiResponse instanceof ApiResponse.FailureResponse.ParseFailure) {
                                        throw new ParseException();
                                    } else if (apiResponse instanceof ApiResponse.UnknownError) {
                                        throw new UnknownException();
                                    } else if (apiResponse instanceof ApiResponse.ServerErrorResponse) {
                                        // The message holds the status code and the response's
                                        // string form; for example, code 503 gives a message
                                        // starting with ServerError code=503 response=.
                                        throw new ApiException(new Exception("ServerError code=" + ((ApiResponse.ServerErrorResponse) apiResponse).getCode() + " response=" + apiResponse));
                                    } else {
                                        // Any ApiResponse subtype not matched above fails the
                                        // Single with UnsupportedOperationException.
                                        throw new UnsupportedOperationException("unhandled response " + apiResponse);
                                    }
                                }
                            }
                        });
        return result;
    }
}
