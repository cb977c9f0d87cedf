/*
 * Exposes the repository's flow stream as a Flow: invoke() returns observeFlows() directly, with
 * no mapping, so subscribers see the repository's emissions and errors exactly as produced, and
 * each call delegates again.
 */
package app.chargepoint.usecase;

import app.items.query.ChargePointRepository;
import io.reactivex.Observable;

/**
 * UseCase Class for Charge Point Details Interactor Implementations
 * {@link Flow} interface
 */
public final class ChargePointDetailsUseCase implements Flow {
    public final ChargePointRepository repository;

    public ChargePointDetailsUseCase(ChargePointRepository repository) {
        x1.m.b.i.d(repository, "repository");
        this.repository = repository;
    }


    @Override
    public Observable<Flow.FlowState> invoke() {
        return this.repository.observeFlows();

    }
}
