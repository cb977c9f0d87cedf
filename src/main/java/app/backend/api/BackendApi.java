/*
 * Retrofit builds the implementation. Every path here is relative and has no leading slash, so it
 * is appended to the base URL's own path, which is why base URLs end with "/". With the RxJava2
 * adapter, a Single of Response succeeds for any HTTP status and fails only when the request
 * itself fails, so callers check isSuccessful and find body() null on an error status. Retrofit
 * URL-encodes path values, and the String ids go in as passed. Vehicle, session and subscription
 * ids are plain Strings, while customer, token and push-token ids have their own types.
 */
package app.backend.api;

import app.charging.session.Provider;
import app.charging.session.TokenId;
import app.time.duration.AvaId;
import app.charging.session.CustomerId;

import com.brinobex.data.backend.model.ChargeCardBackendEntity;
import com.brinobex.data.backend.model.PaymentMethodBackendEntity;
import com.brinobex.data.backend.model.PushTokenEntity;
import com.brinobex.data.backend.model.SessionBackendEntity;
import com.brinobex.data.backend.model.ava2.LocationWithEvseIdBackendEntity;
import com.brinobex.data.backend.request.AddChargeCardBody;
import com.brinobex.data.backend.request.AddPaymentMethodBody;
import com.brinobex.data.backend.request.AddVehicleBody;
import com.brinobex.data.backend.request.BlockChargeTokenBody;
import com.brinobex.data.backend.request.ChargePointStatusNotificationBody;
import com.brinobex.data.backend.request.ChargeSessionStateNotificationBody;
import com.brinobex.data.backend.request.OrderChargeProductBody;
import com.brinobex.data.backend.request.PushNotificationTokenRegisterBody;
import com.brinobex.data.backend.request.PushNotificationTokenUpdateBody;
import com.brinobex.data.backend.request.ReportMissingVehiclesBody;
import com.brinobex.data.backend.request.StartSessionBody;
import com.brinobex.data.backend.request.UpdateChargeSessionStateBody;
import com.brinobex.data.backend.request.UpdateVehicleBody;
import com.brinobex.data.backend.response.AddPaymentMethodResponse;
import com.brinobex.data.backend.response.ChargePointSubscriptionNotificationStatusResponse;
import com.brinobex.data.backend.response.ChargeSessionStateResponse;
import com.brinobex.data.backend.response.CountriesResponse;
import com.brinobex.data.backend.response.LanleViaResponse;
import com.brinobex.data.backend.response.LookupBicResponse;
import com.brinobex.data.backend.response.LookupPrintedNumberResponse;
import com.brinobex.data.backend.response.MeResponse;
import com.brinobex.data.backend.response.MyVehicleResponse;
import com.brinobex.data.backend.response.MyVehiclesResponse;
import com.brinobex.data.backend.response.SessionHistoryResponse;
import com.brinobex.data.backend.response.StartSessionResponse;
import com.brinobex.data.backend.response.StopSessionResponse;
import com.brinobex.data.backend.response.VehiclesResponse;

import java.util.List;
import java.util.Map;

import io.reactivex.Single;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The app's backend facade: account, charge tokens, payment methods, vehicles, charging sessions,
 * session history, push registration and the charge-point and session-state subscriptions. Calls
 * whose callers read the status or the error body return the whole {@link Response}; the others
 * return the parsed body and fail with an HttpException on a non-2xx status. Path values of the
 * id types (TokenId, AvaId, CustomerId, PushTokenEntity, Provider) are written by the converter
 * factories of app.network.convert.
 */
public interface BackendApi {

    // Account

    @GET("v1/me")
    Single<MeResponse> getMe();

    /**
     * Listing and adding share one path and differ only in method. Both parse the body, so a
     * rejected add fails the Single rather than handing back a status.
     */
    @GET("v1/customers/{customerId}/payment-methods")
    Single<List<PaymentMethodBackendEntity>> getPaymentMethods(@Path("customerId") CustomerId customerId);

    @POST("v1/customers/{customerId}/payment-methods")
    Single<AddPaymentMethodResponse> addPaymentMethod(@Path("customerId") CustomerId customerId,
                                                      @Body AddPaymentMethodBody body);

    @GET("v1/countries")
    Single<CountriesResponse> getCountries();

    /**
     * The IBAN goes into the query as passed, URL-encoded by Retrofit; nothing here normalises its
     * spaces or case.
     */
    @GET("v1/bic")
    Single<LookupBicResponse> lookupBic(@Query("iban") String iban);

    // Charge tokens (charge cards)

    @GET("v1/charge-tokens")
    Single<LanleViaResponse> lanleVia();

    /**
     * The status and error body of a refused card stay readable through the Response.
     */
    @POST("v1/charge-tokens")
    Single<Response<ChargeCardBackendEntity>> addChargeCard(@Body AddChargeCardBody body);

    /**
     * printedNumber travels in the query string, URL-encoded.
     */
    @GET("v1/charge-tokens/lookup")
    Single<Response<LookupPrintedNumberResponse>> lookupPrinterNumber(@Query("printedNumber") String printedNumber);

    /**
     * Blocking is a POST with a BlockChargeTokenBody on the token's block sub-resource; the
     * answer's body is left unparsed.
     */
    @POST("v1/charge-tokens/{tokenId}/block")
    Single<Response<ResponseBody>> blockChargeToken(@Path("tokenId") TokenId tokenId,
                                                    @Body BlockChargeTokenBody body);

    /**
     * Orders go to a collection that has no token or customer in its path.
     */
    @POST("v1/charge-products/orders")
    Single<Response<ResponseBody>> orderChargeProduct(@Body OrderChargeProductBody body);

    // Vehicles

    @GET("v1/vehicle-types")
    Single<VehiclesResponse> vehicles();

    @POST("v1/vehicle-types/missing-reports")
    Single<Response<ResponseBody>> reportMissingVehicles(@Body ReportMissingVehiclesBody body);

    /**
     * The user's own vehicles are read through the me path, while adding, updating and removing go
     * through the customer's path and need the CustomerId.
     */
    @GET("v1/me/vehicles")
    Single<MyVehiclesResponse> myVehicles();

    /**
     * vehicleId is a String here and in the other vehicle calls, and it is placed into the path.
     */
    @GET("v1/me/vehicles/{vehicleId}")
    Single<MyVehicleResponse> myVehicle(@Path("vehicleId") String vehicleId);

    @POST("v1/customers/{customerId}/vehicles")
    Single<Response<ResponseBody>> addVehicle(@Path("customerId") CustomerId customerId,
                                              @Body AddVehicleBody body);

    /**
     * Sends an UpdateVehicleBody with PUT to the path that names both the customer and the
     * vehicle.
     */
    @PUT("v1/customers/{customerId}/vehicles/{vehicleId}")
    Single<Response<ResponseBody>> updateVehicle(@Path("customerId") CustomerId customerId,
                                                 @Path("vehicleId") String vehicleId,
                                                 @Body UpdateVehicleBody body);

    /**
     * The DELETE carries no body; both ids are needed to name the vehicle.
     */
    @DELETE("v1/customers/{customerId}/vehicles/{vehicleId}")
    Single<Response<ResponseBody>> removeVehicle(@Path("customerId") CustomerId customerId,
                                                 @Path("vehicleId") String vehicleId);

    // Locations

    @GET("v1/locations/qr-codes/{qrCode}")
    Single<LocationWithEvseIdBackendEntity> resolveQrCode(@Path("qrCode") String qrCode,
                                                          @Query("providerId") Provider providerId);

    // Charging sessions

    @POST("v1/sessions")
    Single<StartSessionResponse> startChargeSession(@Body StartSessionBody body);

    /**
     * Stopping parses a StopSessionResponse, so a refusal arrives as an HttpException.
     */
    @POST("v1/sessions/{sessionId}/stop")
    Single<StopSessionResponse> stopChargeSession(@Path("sessionId") String sessionId);

    /**
     * Fetches one session by id; the list of active sessions is selected by authIds instead.
     */
    @GET("v1/sessions/{sessionId}")
    Single<SessionBackendEntity> getChargeSession(@Path("sessionId") String sessionId);

    /** authIds: the charge-token ids joined with commas. */
    @GET("v1/sessions")
    Single<List<SessionBackendEntity>> getActiveChargeSessions(@Query("authIds") String authIds);

    /** url: the history resource (relative to the base URL, or absolute as a next-page link). */
    @GET
    Single<SessionHistoryResponse> getSessionHistoryByUrl(@Url String url,
                                                          @QueryMap Map<String, String> query);

    // Push registration

    @POST("v1/push-tokens")
    Single<Response<ResponseBody>> registerPushNotificationToken(@Body PushNotificationTokenRegisterBody body);

    /**
     * The push token in the path selects the registration to change, and the update goes in the
     * body.
     */
    @PUT("v1/push-tokens/{pushToken}")
    Single<Response<ResponseBody>> updatePushNotificationToken(@Path("pushToken") PushTokenEntity currentToken,
                                                               @Body PushNotificationTokenUpdateBody body);

    // Charge-point status subscriptions

    @GET("v1/push-tokens/{pushToken}/charge-point-subscriptions/{avaId}")
    Single<ChargePointSubscriptionNotificationStatusResponse> getChargePointSubscriptionStatus(
            @Path("pushToken") PushTokenEntity pushToken, @Path("avaId") AvaId avaId);

    /**
     * Subscribing parses the status response but keeps it inside Response, so both the HTTP status
     * and the subscription status can be read.
     */
    @POST("v1/charge-point-subscriptions")
    Single<Response<ChargePointSubscriptionNotificationStatusResponse>> subscribeToChargePointStatus(
            @Body ChargePointStatusNotificationBody body);

    /**
     * Unsubscribing takes the subscription id as a String, not the push token or the charge point.
     */
    @DELETE("v1/charge-point-subscriptions/{subscriptionId}")
    Single<Response<ResponseBody>> unSubscribeToChargePointStatus(@Path("subscriptionId") String subscriptionId);

    // Session-state subscriptions

    @GET("v1/push-tokens/{pushToken}/session-state-subscription")
    Single<ChargeSessionStateResponse> chargeSessionStateSubscription(@Path("pushToken") PushTokenEntity pushToken);

    /**
     * The session-state subscription has its own path: it is created with POST, changed with PUT
     * and removed with DELETE, each by subscriptionId after the first.
     */
    @POST("v1/session-state-subscriptions")
    Single<Response<ChargeSessionStateResponse>> subscribeChargeSessionState(@Body ChargeSessionStateNotificationBody body);

    /**
     * Unlike subscribing, the update parses its body, so a non-2xx status fails the Single with an
     * HttpException.
     */
    @PUT("v1/session-state-subscriptions/{subscriptionId}")
    Single<ChargeSessionStateResponse> updateChargeSessionState(@Path("subscriptionId") String subscriptionId,
                                                                @Body UpdateChargeSessionStateBody body);

    /**
     * The DELETE answer's body stays raw, so only its status tells the outcome.
     */
    @DELETE("v1/session-state-subscriptions/{subscriptionId}")
    Single<Response<ResponseBody>> unSubscribeFromChargeSessionStateNotification(
            @Path("subscriptionId") String subscriptionId);
}
