/*
 * Contract that applies an OptPolicy and emits the resulting FlagState once.
 */
package app.account;

import app.charging.session.FlagState;
import app.charging.session.OptPolicy;
import io.reactivex.Single;

public interface MarketingOptionUpdater {
    Single<FlagState> update(OptPolicy option);
}
