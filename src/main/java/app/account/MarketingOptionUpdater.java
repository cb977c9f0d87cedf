package app.account;

import app.charging.session.MarketingOptResult;
import app.charging.session.OptPolicy;
import io.reactivex.Single;

/**
 * Updates the marketing option.
 */
public interface MarketingOptionUpdater {
    Single<MarketingOptResult> update(OptPolicy option);
}
