/*
 * Declares one POST whose Single yields the raw Response, so a rejected report reaches the caller
 * as a status code instead of an error.
 */
package app.backend.api;

import com.brinobex.data.backend.request.ChargePointFeedBackBody;

import io.reactivex.Single;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Reports a problem with a charge point (issue, sub-issue and free text) to the feedback service.
 */
public interface ChargePointFeedbackApi {

    @POST("v1/charge-point-feedback")
    Single<Response<ResponseBody>> postFeedback(@Body ChargePointFeedBackBody body);
}
