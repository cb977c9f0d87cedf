/*
 * Builds a new MarketingOptionUpdaterImpl on every get call from the current value of its single
 * MarketingOptRepository provider; no instance is cached.
 */
package app.account;

import app.subscription.countries.MarketingOptRepository;
import w1.a.a;

public final class MarketingOptionUpdaterFactory implements a<MarketingOptionUpdaterImpl> {
    public final a<MarketingOptRepository> marketingOptRepositoryProvider;

    public MarketingOptionUpdaterFactory(a<MarketingOptRepository> marketingOptRepositoryProvider) {
        this.marketingOptRepositoryProvider = marketingOptRepositoryProvider;
    }

    public MarketingOptionUpdaterImpl get() {
        return new MarketingOptionUpdaterImpl(marketingOptRepositoryProvider.get());
    }
}
