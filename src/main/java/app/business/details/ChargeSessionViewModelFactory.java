/*
 * Builds a RemoteConfigViewModel on every get, taking a fresh value from each of the five
 * providers and passing them in the order the constructor expects.
 */
package app.business.details;

import app.account.SyncCompletables;
import app.charging.events.ProviderSource;
import app.chargecard.LanleViaSource;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ChargeSessionViewModelFactory implements Provider {
    public final Provider<SyncCompletables> syncCompletablesProvider;
    /**
     * The worker and UI schedulers have the same type, so swapping these two providers or their
     * argument positions would still compile but would pass each scheduler into the other's slot.
     */
    public final Provider<Scheduler> workerProvider;
    public final Provider<Scheduler> uiProvider;
    public final Provider<ProviderSource> providerSourceProvider;
    public final Provider<LanleViaSource> lanleViaSourceProvider;

    /**
     * The constructor only stores the providers; none of them is resolved until get is called.
     */
    public ChargeSessionViewModelFactory(Provider<SyncCompletables> syncCompletablesProvider,
            Provider<Scheduler> workerProvider, Provider<Scheduler> uiProvider,
            Provider<ProviderSource> providerSourceProvider, Provider<LanleViaSource> lanleViaSourceProvider) {
        this.syncCompletablesProvider = syncCompletablesProvider;
        this.workerProvider = workerProvider;
        this.uiProvider = uiProvider;
        this.providerSourceProvider = providerSourceProvider;
        this.lanleViaSourceProvider = lanleViaSourceProvider;
    }

    @Override
    public Object get() {
        return new RemoteConfigViewModel(syncCompletablesProvider.get(),
                workerProvider.get(),
                uiProvider.get(),
                providerSourceProvider.get(),
                lanleViaSourceProvider.get());
    }
}
