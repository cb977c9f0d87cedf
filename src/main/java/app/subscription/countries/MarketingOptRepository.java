/*
 * Hands the chosen OptPolicy to the store of the customer's marketing consent and emits one
 * MarketingOptResult.
 */
package app.subscription.countries;

import app.charging.session.MarketingOptResult;
import app.charging.session.OptPolicy;
import io.reactivex.Single;

/**
 * Registers the customer's marketing consent with the chosen policy.
 */
public interface MarketingOptRepository {
    Single<MarketingOptResult> setMarketingOption(OptPolicy mktOption);
}
