/*
 * Declares a two-step flow. requestToken posts a form to the token path and returns the parsed
 * token; registerConsent then posts the body with an Authorization header that the caller builds
 * from that token. grant_type is the only field Retrofit URL-encodes, and the other four go into
 * the form unchanged.
 */
package app.backend.api;

import com.brinobex.data.backend.model.MarketConsentTokenEntity;
import com.brinobex.data.backend.request.RegisterMktConsentBody;

import io.reactivex.Single;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The marketing-consent service: the app signs in with its own client credentials, then records
 * the customer's consent with the token it got. The credentials arrive URL-encoded already, so
 * they are sent as they are.
 */
public interface MarketingConsentApi {

    /**
     * FormUrlEncoded sends the fields as an application/x-www-form-urlencoded body.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    Single<MarketConsentTokenEntity> requestToken(@Field("grant_type") String grantType,
                                                  @Field(value = "client_id", encoded = true) String clientId,
                                                  @Field(value = "client_secret", encoded = true) String clientSecret,
                                                  @Field(value = "username", encoded = true) String username,
                                                  @Field(value = "password", encoded = true) String password);

    /** token: the access token from requestToken, sent as a bearer token. */
    @POST("v1/consents")
    Single<Response<ResponseBody>> registerConsent(@Header("Authorization") String token,
                                                   @Body RegisterMktConsentBody body);
}
