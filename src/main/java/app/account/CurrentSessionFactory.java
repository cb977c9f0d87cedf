/*
 * Builds a CurrentSessionImpl on each get call from four held sources: the tracked-session stream,
 * two Completables and the SubscriptionGuard.
 */
package app.account;

import io.reactivex.Observable;

import app.charging.session.ChargingSession;
import app.guard.SubscriptionGuard;
import app.optional.Optional;

import w1.a.a;

public final class CurrentSessionFactory implements a {
    public final a<SubscriptionGuard> checkThreadProvider;
    public final a<io.reactivex.Completable> trackProvider;
    public final a<io.reactivex.Completable> updateProvider;
    public final a<Observable<Optional<ChargingSession>>> streamProvider;

    @Override
    public Object get() {
        // Arguments follow the CurrentSessionImpl constructor order (stream, track, update,
        // guard), and the two Completables share a type, so swapping them would compile without
        // error.
        return new CurrentSessionImpl(this.streamProvider.get(), this.trackProvider.get(), this.updateProvider.get(), this.checkThreadProvider.get());
    }

    public CurrentSessionFactory(a<Observable<Optional<ChargingSession>>> streamProvider, a<io.reactivex.Completable> trackProvider, a<io.reactivex.Completable> updateProvider, a<SubscriptionGuard> checkThreadProvider) {
        this.streamProvider = streamProvider;
        this.trackProvider = trackProvider;
        this.updateProvider = updateProvider;
        this.checkThreadProvider = checkThreadProvider;
    }
}
