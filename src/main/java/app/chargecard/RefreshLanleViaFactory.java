package app.chargecard;

import app.subscription.countries.ChargeCardRepository;
import com.app.threading.CheckThread;

import javax.inject.Provider;

/**
 * Builds a new refresher on each get.
 */
public final class RefreshLanleViaFactory implements Provider {
    public final Provider<ChargeCardRepository> chargeCardRepositoryProvider;
    public final Provider<CheckThread> checkThreadProvider;

    public RefreshLanleViaFactory(Provider<ChargeCardRepository> chargeCardRepositoryProvider, Provider<CheckThread> checkThreadProvider) {
        this.chargeCardRepositoryProvider = chargeCardRepositoryProvider;
        this.checkThreadProvider = checkThreadProvider;
    }

    @Override
    public Object get() {
        return new RefreshLanleViaImpl((ChargeCardRepository) this.chargeCardRepositoryProvider.get(), (CheckThread) this.checkThreadProvider.get());
    }
}
