/*
 * Builds a new ChargeFeedbackViewModel on every get() call from the held application, resolver and
 * two schedulers.
 */
package app.business.details;

import android.app.Application;

import app.account.ChargePointResolver;

public final class ChargeFeedbackViewModelFactory implements w1.a.a {
    public final w1.a.a<Application> app;
    public final w1.a.a<ChargePointResolver> submitFeedback;
    public final w1.a.a<io.reactivex.Scheduler> ui;
    public final w1.a.a<io.reactivex.Scheduler> worker;

    public ChargeFeedbackViewModelFactory(w1.a.a<Application> app, w1.a.a<ChargePointResolver> submitFeedback, w1.a.a<io.reactivex.Scheduler> worker, w1.a.a<io.reactivex.Scheduler> ui) {
        this.app = app;
        this.submitFeedback = submitFeedback;
        this.worker = worker;
        this.ui = ui;
    }

    @Override
    public Object get() {
        // Worker must come before ui, because the view model subscribes the resolver call on its
        // third argument and observes results on its fourth; swapping them would run the call on
        // the ui scheduler.
        return new ChargeFeedbackViewModel(this.app.get(), this.submitFeedback.get(), this.worker.get(), this.ui.get());
    }
}
