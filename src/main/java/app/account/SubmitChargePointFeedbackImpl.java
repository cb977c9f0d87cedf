/*
 * Resolves a charge point report by sending feedback to SubmitChargePointFeedbackRepository and
 * mapping the returned status through ChargePointResultMapper. Active becomes ChargePointFound and
 * Inactive becomes ChargePointMissing, and no state is kept beyond the repository.
 */
package app.account;

import app.subscription.countries.SubmitChargePointFeedbackRepository;
import io.reactivex.Single;
import x1.m.b.i;

public final class SubmitChargePointFeedbackImpl implements ChargePointResolver {

    public final SubmitChargePointFeedbackRepository feedbackRepository;

    public SubmitChargePointFeedbackImpl(SubmitChargePointFeedbackRepository submitChargePointFeedBackRepository) {
        i.d(submitChargePointFeedBackRepository, "submitChargePointFeedBackRepository");
        this.feedbackRepository = submitChargePointFeedBackRepository;
    }

    @Override
    public Single<ChargePointResolver.ChargePointResult> resolveChargePoint(ChargePointResolver.ChargePointInfo chargePointInfo, ChargePointResolver.IssueData issueData) {
        i.d(chargePointInfo, "chargePointInfo");
        i.d(issueData, "issueData");
        // Feedback takes the location external id, address and uid from the charge point, then the
        // report id, sub id and description from the issue, in that order; any other status makes
        // the mapper throw, so the Single errors.
        Single<ChargePointResolver.ChargePointResult> single = this.feedbackRepository.submit(
                new SubmitChargePointFeedbackRepository.Feedback(
                        chargePointInfo.getLocationExternalId(),
                        chargePointInfo.getAddress(),
                        chargePointInfo.getUid(),
                        issueData.getReportId(),
                        issueData.getSubId(),
                        issueData.getDescription()
                )
        ).map(ChargePointResultMapper.INSTANCE);
        i.c(single, "submitChargePointFeedBac…d\n            }\n        }");
        return single;
    }
}
