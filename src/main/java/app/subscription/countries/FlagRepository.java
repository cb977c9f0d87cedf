/*
 * Fetches one flag state for a given opt policy, asynchronously.
 */
package app.subscription.countries;

import app.charging.session.FlagState;
import app.charging.session.OptPolicy;

public interface FlagRepository {
    io.reactivex.Single<FlagState> getFlag(OptPolicy optPolicy);
}
