/*
 * Implements MarketingOptionUpdater by sending the chosen OptPolicy to MarketingOptRepository and
 * reducing the repository's single result to a FlagState.
 */
package app.account;

import app.charging.session.FlagState;
import app.charging.session.MarketingOptResult;
import app.charging.session.OptPolicy;
import app.subscription.countries.MarketingOptRepository;
import io.reactivex.Single;
import x1.m.b.i;

/**
 * Passes the option straight to the repository, unchanged; an accepted consent is Enabled, any
 * other outcome Disabled.
 */
public final class MarketingOptionUpdaterImpl implements MarketingOptionUpdater {

    public final MarketingOptRepository marketingOptRepository;

    public MarketingOptionUpdaterImpl(MarketingOptRepository marketingOptRepository) {
        i.d(marketingOptRepository, "marketingOptRepository");
        this.marketingOptRepository = marketingOptRepository;
    }

    @Override
    public Single<FlagState> update(OptPolicy mktOption) {
        i.d(mktOption, "mktOption");
        // The result is compared by reference with Present.INSTANCE, so only that exact object
        // gives Enabled; repository errors pass through unmapped.
        return marketingOptRepository.setMarketingOption(mktOption)
                .map(result -> result == MarketingOptResult.Present.INSTANCE ? FlagState.Enabled.INSTANCE : FlagState.Disabled.INSTANCE);
    }
}
