/*
 * Turns the item query's result stream into card load results: loadCards passes the refresh flag
 * into observe and maps every ItemsResult through the shared StateResultMapper.
 */
package app.chargepoint.usecase;

import app.items.query.ItemQuery;
import io.reactivex.Observable;

/**
 * UseCase Class for Charge Point State Interactor Implementations
 */

public final class ChargePointStateUseCase implements CardsSource {
    public final ItemQuery repository;

    public ChargePointStateUseCase(ItemQuery repository) {
        x1.m.b.i.d(repository, "repository");
        this.repository = repository;
    }


    @Override
    public Observable<CardsSource.CardsLoadResult> loadCards(boolean isRefresh) {

        // Errors from observe pass through map untouched; a result the mapper cannot match makes
        // it throw, which ends this stream with that error.
        Observable observable = repository.observe(isRefresh)
                .map(StateResultMapper.INSTANCE);
        x1.m.b.i.c(observable, "repository.read(isRefres\u2026          }\n            }");
        return observable;
    }
}
