/*
 * Looks up the current customer once, builds a ChargePointFeedBackBody from the customer id and
 * the feedback, posts it through ChargePointFeedbackApi and reduces the ApiResponse to Active or
 * Inactive.
 */
package app.repository;

import app.backend.api.ChargePointFeedbackApi;
import app.charging.session.CustomerDetails;
import app.charging.session.StatusBase;
import app.ext.common.CommonExtensionsKt;
import app.network.convert.ApiResponse;
import app.optional.Optional;
import app.optional.Required;
import app.scheduler.SchedulerProvider;
import app.subscription.countries.CustomerDetailsRepository;
import app.subscription.countries.SubmitChargePointFeedbackRepository;
import com.brinobex.data.backend.request.ChargePointFeedBackBody;
import com.brinobex.data.backend.request.ChargePointInfo;
import com.brinobex.data.backend.request.IssueResponse;
import io.reactivex.Single;

/**
 * Sends a report about a charge point (from the charge-point feedback screen) to the feedback api,
 * under the current customer's id: Active once the service accepted it, Inactive when it failed or
 * when no customer is signed in (then nothing is sent).
 */
public final class SubmitChargePointFeedbackRepositoryImpl implements SubmitChargePointFeedbackRepository {
    public final ChargePointFeedbackApi endpoint;
    public final Optional<SchedulerProvider> schedulers;
    public final CustomerDetailsRepository customerDetailsRepository;

    public SubmitChargePointFeedbackRepositoryImpl(ChargePointFeedbackApi endpoint, Optional<SchedulerProvider> schedulers,
                                                   CustomerDetailsRepository customerDetailsRepository) {
        this.endpoint = endpoint;
        this.schedulers = schedulers;
        this.customerDetailsRepository = customerDetailsRepository;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Single<StatusBase> submit(Feedback feedback) {
        // firstOrError reads only the first customer details emitted; if that stream completes
        // without one, the Single fails with NoSuchElementException instead of answering Inactive.
        return this.customerDetailsRepository.observeCustomerDetails().firstOrError().flatMap(customer -> {
            if (!(customer instanceof Required.Present)) {
                return Single.just((StatusBase) StatusBase.Inactive.INSTANCE);
            }
            String customerId = ((CustomerDetails) ((Required.Present) customer).value).id.value;
            // The charge point is named by its uid, its location's id and its address.
            ChargePointFeedBackBody body = new ChargePointFeedBackBody(customerId,
                    new ChargePointInfo(String.valueOf(feedback.uid), feedback.locationId, feedback.address),
                    new IssueResponse(feedback.reportId.value, feedback.subId != null ? feedback.subId.value : null,
                            feedback.description));
            // The raw cast lets networkCall's result be read as a Single of ApiResponse.
            Single<ApiResponse> sent = (Single) CommonExtensionsKt.networkCall(
                    CommonExtensionsKt.mapRawResponse(this.endpoint.postFeedback(body)), this.schedulers);
            // Only a SuccessResponse counts as Active; any other ApiResponse subtype becomes
            // Inactive.
            return sent.map(response -> response instanceof ApiResponse.SuccessResponse
                    ? (StatusBase) StatusBase.Active.INSTANCE : StatusBase.Inactive.INSTANCE);
        });
    }
}
