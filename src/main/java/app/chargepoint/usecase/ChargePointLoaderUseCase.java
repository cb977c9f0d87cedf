/*
 * Acts as a Reporter by returning the repository's report() Single as is, so a caller gets one
 * ReportResult or one error, and each invoke() call asks the repository afresh.
 */
package app.chargepoint.usecase;

import app.items.query.ChargePointRepository;

/**
 * UseCase Class for Charge Point Loading Interactor Implementations
 */

public final class ChargePointLoaderUseCase implements Reporter {
    public final ChargePointRepository repository;

    public ChargePointLoaderUseCase(ChargePointRepository repository) {
        x1.m.b.i.d(repository, "repository");
        this.repository = repository;
    }


    @Override
    public io.reactivex.Single<Reporter.ReportResult> invoke() {
        return this.repository.report();

    }
}
