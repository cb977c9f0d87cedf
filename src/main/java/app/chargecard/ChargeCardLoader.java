/*
 * Declares a one-shot fetch of the ChargeState for a given TokenId.
 */
package app.chargecard;

import app.data.state.ChargeState;
import app.charging.session.TokenId;

import io.reactivex.Single;

public interface ChargeCardLoader {
    Single<ChargeState> fetchChargeCard(TokenId tokenId);
}
