/*
 * Builds a new SubmitChargePointFeedbackImpl on every get call from the current value of its
 * single repository provider; no instance is cached.
 */
package app.account;

import app.subscription.countries.SubmitChargePointFeedbackRepository;
import w1.a.a;

public final class SubmitFeedbackFactory implements a<SubmitChargePointFeedbackImpl> {

    public final a<SubmitChargePointFeedbackRepository> feedbackRepositoryProvider;

    public SubmitFeedbackFactory(a<SubmitChargePointFeedbackRepository> feedbackRepositoryProvider) {
        this.feedbackRepositoryProvider = feedbackRepositoryProvider;
    }

    public SubmitChargePointFeedbackImpl get() {
        return new SubmitChargePointFeedbackImpl(feedbackRepositoryProvider.get());
    }
}
