/*
 * Builds a fresh MarketingOptRepositoryImpl on each get() from four injected providers: the
 * consent API, an optional scheduler provider, the user details repository and a response state.
 * Every provider's get() is called again for each build, so each repository receives whatever
 * those providers yield at that moment.
 */
package app.repository;

import com.brinobex.data.repository.MarketingOptRepositoryImpl;

import app.backend.api.MarketingConsentApi;
import app.optional.Optional;
import app.load.response.ResponseState;
import app.scheduler.SchedulerProvider;

import javax.inject.Provider;

public final class MarketingOptRepositoryFactory implements Provider {
    public final Provider<MarketingConsentApi> contextProvider;
    public final Provider<Optional<SchedulerProvider>> apiProvider;
    public final Provider<UserDetailsRepository> clockProvider;
    public final Provider<ResponseState> tokenProvider;

    public MarketingOptRepositoryFactory(Provider<MarketingConsentApi> provider, Provider<Optional<SchedulerProvider>> provider2, Provider<UserDetailsRepository> provider3, Provider<ResponseState> provider4) {
        this.contextProvider = provider;
        this.apiProvider = provider2;
        this.clockProvider = provider3;
        this.tokenProvider = provider4;
    }

    @Override
    public Object get() {
        // The arguments follow the constructor's order, which is shown by the provider types: API,
        // schedulers, user details, response state.
        return new MarketingOptRepositoryImpl(this.contextProvider.get(), this.apiProvider.get(), this.clockProvider.get(), this.tokenProvider.get());
    }
}
