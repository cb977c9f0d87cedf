/*
 * Contract for the chosen charge token: get streams it as a MaybeItem, and select changes it.
 */
package app.chargepoint.usecase;

import app.common.state.ChargeToken;
import app.common.state.MaybeItem;
import io.reactivex.Observable;

public interface ConfigurationRepositoryBase {
	Observable<MaybeItem> get();

	void select(ChargeToken chargeToken);
}
