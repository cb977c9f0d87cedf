/*
 * Submits charge point feedback. It takes the first customer details value from the details
 * repository. When details are present, it posts a body built from the customer id and the submit
 * info through the feedback API on the given schedulers, and maps the raw response with
 * FeedbackResultMapper. Without details it returns Failed and makes no network call. An empty
 * details stream, or an error before its first value, makes the returned Single fail.
 */
package app.repository;

import app.domain.model.ChargePointFeedBackSubmitResult;
import app.charging.session.CustomerDetails;
import app.subscription.countries.CustomerDetailsRepository;
import app.domain.repository.Submitter;
import app.ext.common.CommonExtensionsKt;
import app.backend.api.ChargePointFeedbackApi;
import app.scheduler.SchedulerProvider;
import app.optional.Optional;
import app.optional.Required;
import com.brinobex.data.backend.request.ChargePointFeedBackBody;
import com.brinobex.data.backend.request.ChargePointInfo;
import com.brinobex.data.backend.request.IssueResponse;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleJust;
import kotlin.NoWhenBranchMatchedException;

/**
 * Implementation of the adapter for the feedback api.
 */
public final class ChargePointFeedbackRepository implements Submitter {
  /**
   * Feedback API that receives the post; it is used only when customer details are present.
   */
  public final ChargePointFeedbackApi endpoint;
  public final Optional<SchedulerProvider> schedulers;
  public final CustomerDetailsRepository customerDetailsRepository;

  public ChargePointFeedbackRepository(ChargePointFeedbackApi chargePointFeedbackApi,
      Optional<SchedulerProvider> schedulers, CustomerDetailsRepository customerDetailsRepository) {
    this.endpoint = chargePointFeedbackApi;
    this.schedulers = schedulers;
    this.customerDetailsRepository = customerDetailsRepository;
  }

  @Override 
  public Single<ChargePointFeedBackSubmitResult> submit(final Submitter.SubmitInfo submitInfo) {
    // firstOrError takes just the current details and then stops listening, so later changes to
    // the details never resubmit. Nothing is sent until the returned Single is subscribed.
    Single o = this.customerDetailsRepository.observeCustomerDetails().firstOrError().flatMap(new Function() {
      @Override
      public Object apply(Object obj) {
        Required required = (Required) obj;
        Single single;
        if (required instanceof Required.Present) {
          ChargePointFeedbackRepository chargePointFeedbackRepository = ChargePointFeedbackRepository.this;
          // The raw value of the customer id becomes the first field of the request body.
          String str = ((CustomerDetails) ((Required.Present) required).value).id.value;
          // The connector id is sent as text. A missing sub issue is sent as null. The channel
          // keeps its default.
          single = CommonExtensionsKt
          .networkCall(CommonExtensionsKt
          .mapRawResponse(chargePointFeedbackRepository.endpoint.postFeedback(new ChargePointFeedBackBody(str, new ChargePointInfo(String.valueOf(submitInfo.connectorId), submitInfo.chargePointId, submitInfo.evseId), new IssueResponse(submitInfo.issue.value, submitInfo.subIssue != null ? submitInfo.subIssue.value : null, submitInfo.additionalInfo)))), chargePointFeedbackRepository.schedulers)
          .map(FeedbackResultMapper.INSTANCE);
        } else if (required instanceof Required.Missing) {
          // Missing details give a normal Failed result rather than an error signal.
          ChargePointFeedBackSubmitResult.Failed failed = ChargePointFeedBackSubmitResult.Failed.INSTANCE;
          SingleJust singleJust = new SingleJust<>(failed);
          single = singleJust;
        } else {
          // Only Present and Missing are handled; any other Required subtype throws.
          throw new NoWhenBranchMatchedException();
        }
        return single;
      }
    });
    return o;
  }
}
