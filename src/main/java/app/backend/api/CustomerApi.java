/*
 * Declares the customer calls, all on paths relative to the client's base URL. Registration and
 * the reset request return the raw Response, so their status decides the outcome. Activation and
 * the reset confirmation parse a SetPasswordResponse and fail with an HttpException on a non-2xx
 * status. Both of those calls send a SetPasswordBody.
 */
package app.backend.api;

import com.brinobex.data.backend.request.EmailBody;
import com.brinobex.data.backend.request.RegisterBody;
import com.brinobex.data.backend.request.SetPasswordBody;
import com.brinobex.data.backend.response.SetPasswordResponse;

import io.reactivex.Single;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;

/**
 * Customer registration: signing up, activating the account with the code from the e-mail, and
 * the two steps of a password reset.
 */
public interface CustomerApi {

    @POST("v1/customers")
    Single<Response<ResponseBody>> registerCustomer(@Body RegisterBody body);

    /** Sets the first password with the activation code sent at sign-up. */
    @POST("v1/customers/activations")
    Single<SetPasswordResponse> activateCustomer(@Body SetPasswordBody body);

    @POST("v1/customers/password-resets")
    Single<Response<ResponseBody>> requestPasswordReset(@Body EmailBody body);

    /** Sets a new password with the code sent by requestPasswordReset. */
    @PUT("v1/customers/password")
    Single<SetPasswordResponse> confirmPasswordReset(@Body SetPasswordBody body);
}
