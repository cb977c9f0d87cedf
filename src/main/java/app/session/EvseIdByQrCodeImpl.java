/*
 * Resolves scanned QR code text to an EvseId for the selected backend provider. fetchProfile reads
 * only the first value of the selected-provider stream and fails if that stream completes empty.
 * It then asks the EVSE repository to look up the raw text for that provider and returns the
 * repository's Single.
 */
package app.session;

import app.account.UserProfileFetcher;
import app.account.VehicleStream;
import app.charging.session.BackendProvider;
import app.domain.subscription.EvseRepository;
import app.time.duration.EvseId;
import app.guard.SubscriptionGuard;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import x1.m.b.i;

public final class EvseIdByQrCodeImpl implements UserProfileFetcher {
    public final EvseRepository repository;
    public final VehicleStream selectedMsp;
    public final SubscriptionGuard checkThread;

    public EvseIdByQrCodeImpl(EvseRepository evseRepository, VehicleStream vehicleStream, SubscriptionGuard subscriptionGuard) {
        i.d(evseRepository, "repository");
        i.d(vehicleStream, "selectedMsp");
        i.d(subscriptionGuard, "checkThread");
        this.repository = evseRepository;
        this.selectedMsp = vehicleStream;
        this.checkThread = subscriptionGuard;
    }

    @Override
    public Single<EvseId> fetchProfile(String rawValue) {
        i.d(rawValue, "rawValue");
        Single<EvseId> single = this.selectedMsp.observe().firstOrError().flatMap(new Function() {
            @Override
            public Object apply(Object obj) {
                BackendProvider backendProvider = (BackendProvider) obj;
                i.d(backendProvider, "it");
                return EvseIdByQrCodeImpl.this.repository.getEvseIdByQrCode(rawValue, backendProvider);
            }
        }).doOnSubscribe(this.checkThread.createGuard("GetEvseIdByQrCodeImpl"));
        i.c(single, "selectedMsp.observable()\u2026\"GetEvseIdByQrCodeImpl\"))");
        return single;
    }
}
