package app.account;

import app.charging.session.FlagState;
import app.charging.session.OptPolicy;
import v1.c.x;

/**
 * Updates the marketing option.
 */
public interface MarketingOptionUpdater {
    x<FlagState> update(OptPolicy option);
}
