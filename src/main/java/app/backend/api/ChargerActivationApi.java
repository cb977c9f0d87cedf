/*
 * Declares the charger calls against one base URL, except fetchUrl, whose absolute url replaces
 * the base. The activation returns a Response so that its status can be read; the others parse the
 * body and fail on a non-2xx status. Streaming leaves the firmware bytes unbuffered, so the caller
 * reads and closes the body.
 */
package app.backend.api;

import com.brinobex.data.backend.response.BleTokenResponse;
import com.brinobex.data.backend.response.ChargePointActivationResponse;
import com.brinobex.data.backend.response.ChargePointSerialsResponse;
import com.brinobex.data.backend.response.ChargePointVersionResponse;

import io.reactivex.Single;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The home-charger endpoints: activating a charge point with its activation code, the serials
 * activated for the user, the Bluetooth access token of a charge point, and firmware updates.
 */
public interface ChargerActivationApi {

    /**
     * The activation code goes into the path, where Retrofit URL-encodes it.
     */
    @POST("v1/charge-point-activations/{activationCode}")
    Single<Response<ChargePointActivationResponse>> activateChargePoint(@Path("activationCode") String activationCode);

    @GET("v1/me/charge-points/serials")
    Single<ChargePointSerialsResponse> getActivatedSerials();

    /**
     * The serial is URL-encoded into the path the same way.
     */
    @GET("v1/charge-points/{serial}/ble-token")
    Single<BleTokenResponse> getBleToken(@Path("serial") String serial);

    /** The newest firmware for a charge point that runs currentVersion, with its download url. */
    @GET("v1/firmware/latest")
    Single<ChargePointVersionResponse> checkLatestVersion(@Query("currentVersion") String currentVersion);

    /** Downloads a firmware image from the url that checkLatestVersion handed out. */
    @Streaming
    @GET
    Single<ResponseBody> fetchUrl(@Url String url);
}
