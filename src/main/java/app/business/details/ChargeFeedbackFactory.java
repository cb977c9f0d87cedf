/*
 * Builds a new LoginViewModel on every get() call from five held sources: the application, a
 * worker scheduler, an email validator, an event tracker and an issue repository.
 */
package app.business.details;

import android.app.Application;

import app.charging.events.EventTracker;
import app.booking.support.EmailValidator;
import app.account.IssueRepository;

public final class ChargeFeedbackFactory implements w1.a.a {
    public final w1.a.a<Application> app;
    public final w1.a.a<EmailValidator> emailValidator;
    public final w1.a.a<EventTracker> analytics;
    public final w1.a.a<IssueRepository> issueRepository;
    public final w1.a.a<io.reactivex.Scheduler> worker;

    /**
     * The parameter order here is the order in which get() hands the values to LoginViewModel, so
     * keep the two in step when a dependency is added.
     */
    public ChargeFeedbackFactory(w1.a.a<Application> app, w1.a.a<io.reactivex.Scheduler> worker, w1.a.a<EmailValidator> emailValidator, w1.a.a<EventTracker> analytics, w1.a.a<IssueRepository> issueRepository) {
        this.app = app;
        this.worker = worker;
        this.emailValidator = emailValidator;
        this.analytics = analytics;
        this.issueRepository = issueRepository;
    }

    @Override
    public Object get() {
        return new LoginViewModel(this.app.get(), this.worker.get(), this.emailValidator.get(), this.analytics.get(), this.issueRepository.get());
    }
}
