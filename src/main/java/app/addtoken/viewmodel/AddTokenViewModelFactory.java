/*
 * Dependencies are not cached here. Each get reads all five injected fields again and builds a
 * separate AddChargeTokenViewModel from their results.
 */
package app.addtoken.viewmodel;

import android.app.Application;

import app.chargepoint.usecase.OutcomeSource;
import app.chargepoint.usecase.Saver;

import io.reactivex.Scheduler;

import w1.a.a;

/**
 * Provider that builds a new AddChargeTokenViewModel on every get call.
 */
public final class AddTokenViewModelFactory implements a {
    public final a<Application> applicationProvider;
    public final a<Scheduler> ioSchedulerProvider;
    public final a<Scheduler> mainSchedulerProvider;
    public final a<OutcomeSource> repositoryProvider;
    public final a<Saver> useCaseProvider;

    /**
     * The parameter order is application, io scheduler, main scheduler, repository, use case, and
     * get passes the values in that same order. The two Scheduler values are told apart only by
     * position.
     */
    public AddTokenViewModelFactory(a<Application> applicationProvider, a<Scheduler> ioSchedulerProvider, a<Scheduler> mainSchedulerProvider, a<OutcomeSource> repositoryProvider, a<Saver> useCaseProvider) {
        this.applicationProvider = applicationProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
        this.repositoryProvider = repositoryProvider;
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public Object get() {
        return new AddChargeTokenViewModel(this.applicationProvider.get(), this.ioSchedulerProvider.get(), this.mainSchedulerProvider.get(), this.repositoryProvider.get(), this.useCaseProvider.get());
    }
}
