/*
 * Retrofit interface whose two calls both post form-encoded fields to the same oauth/token path.
 * They differ only in the fields they send, and the caller supplies the grant type string on every
 * call.
 */
package app.backend.api;

import com.brinobex.data.backend.model.TokenBackendEntity;

import io.reactivex.Single;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * OAuth2 token endpoint of the backend: a password grant at login and a refresh grant when the
 * access token has expired.
 */
public interface TokenApi {

    /**
     * Each call returns a Single, so it yields exactly one parsed token entity or one error, such
     * as an HTTP failure.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    Single<TokenBackendEntity> requestAccessToken(@Field("grant_type") String grantType,
                                                  @Field("username") String username,
                                                  @Field("password") String password);

    @FormUrlEncoded
    @POST("oauth/token")
    Single<TokenBackendEntity> refreshAccessToken(@Field("grant_type") String grantType,
                                                  @Field("refresh_token") String refreshToken);
}
