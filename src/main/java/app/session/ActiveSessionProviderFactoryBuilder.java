/*
 * Builds ActiveSessionProvider instances from five providers: the current session repository, the
 * live status stream, and the charge card, EVSE and location streams. The static create method
 * only wraps the constructor, and get() reads every provider and hands the values to a new
 * provider object.
 */
package app.session;

import app.charging.session.ChargingSession;
import app.domain.subscription.CurrentSessionRepository;
import io.reactivex.Observable;
import w1.a.a;

public final class ActiveSessionProviderFactoryBuilder implements a {
    public final a<CurrentSessionRepository> currentSessionRepositoryProvider;
    public final a<Observable<ChargingSession.Status>> liveStatusProvider;
    public final a<Observable<UsedChargeCard>> chargeCardStreamProvider;
    public final a<Observable<UsedEvse>> evseStreamProvider;
    public final a<Observable<SessionLocation>> locationStreamProvider;

    public ActiveSessionProviderFactoryBuilder(a<CurrentSessionRepository> currentSessionRepositoryProvider, a<Observable<ChargingSession.Status>> liveStatusProvider, a<Observable<UsedChargeCard>> chargeCardStreamProvider, a<Observable<UsedEvse>> evseStreamProvider, a<Observable<SessionLocation>> locationStreamProvider) {
        this.currentSessionRepositoryProvider = currentSessionRepositoryProvider;
        this.liveStatusProvider = liveStatusProvider;
        this.chargeCardStreamProvider = chargeCardStreamProvider;
        this.evseStreamProvider = evseStreamProvider;
        this.locationStreamProvider = locationStreamProvider;
    }

    /**
     * Same as calling the constructor: the providers are stored unchanged and none of them is read
     * here.
     */
    public static ActiveSessionProviderFactoryBuilder create(a<CurrentSessionRepository> currentSessionRepositoryProvider, a<Observable<ChargingSession.Status>> liveStatusProvider, a<Observable<UsedChargeCard>> chargeCardStreamProvider, a<Observable<UsedEvse>> evseStreamProvider, a<Observable<SessionLocation>> locationStreamProvider) {
        return new ActiveSessionProviderFactoryBuilder(currentSessionRepositoryProvider, liveStatusProvider, chargeCardStreamProvider, evseStreamProvider, locationStreamProvider);
    }

    /**
     * Each call builds a separate ActiveSessionProvider from fresh provider reads, so no replay
     * cache or repository subscription is shared between objects from different calls.
     */
    @Override
    public Object get() {
        return new ActiveSessionProvider(this.currentSessionRepositoryProvider.get(), this.liveStatusProvider.get(), this.chargeCardStreamProvider.get(), this.evseStreamProvider.get(), this.locationStreamProvider.get());
    }
}
