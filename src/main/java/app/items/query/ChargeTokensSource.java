/*
 * Contract that streams MaybeItem values and takes an RfId through select, which returns nothing.
 */
package app.items.query;

import app.common.state.MaybeItem;
import app.common.state.RfId;

import io.reactivex.Observable;

public interface ChargeTokensSource {
  Observable<MaybeItem> get();

  void select(RfId rfId);
}
