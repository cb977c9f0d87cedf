/*
 * Builds a new MoreViewModel on every get() call from four providers, passed as application,
 * PaymentScreen, io scheduler and logout use case. The constructor takes its parameters in that
 * same order, which differs from the field declaration order, and get() follows the constructor's
 * order.
 */
package app.home.chargepoint.viewmodel;

import android.app.Application;

import app.account.SyncCompletables;
import app.chargepoint.usecase.PaymentScreen;

import io.reactivex.Scheduler;

public final class LogoutViewModelFactory implements w1.a.a {
    public final w1.a.a<Scheduler> ioWorkerProvider;
    public final w1.a.a<SyncCompletables> logoutUseCaseProvider;
    public final w1.a.a<PaymentScreen> tokenProvider;
    public final w1.a.a<Application> applicationProvider;

    public LogoutViewModelFactory(w1.a.a<Application> applicationProvider, w1.a.a<PaymentScreen> tokenProvider,
            w1.a.a<Scheduler> ioWorkerProvider, w1.a.a<SyncCompletables> logoutUseCaseProvider) {
        this.applicationProvider = applicationProvider;
        this.tokenProvider = tokenProvider;
        this.ioWorkerProvider = ioWorkerProvider;
        this.logoutUseCaseProvider = logoutUseCaseProvider;
    }

    @Override
    public Object get() {
        return new MoreViewModel(this.applicationProvider.get(), this.tokenProvider.get(), this.ioWorkerProvider.get(), this.logoutUseCaseProvider.get());
    }
}
