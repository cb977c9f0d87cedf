package app.chargepoint.usecase;

import io.reactivex.Observable;

/**
 * UseCase Class for Charge Point Connection Interactor Implementations
 */
public interface ConnectionStateUseCase {
    /**
     * Implementations return the stream that carries connection events.
     */
    Observable<PaymentEvent> invoke();
}
