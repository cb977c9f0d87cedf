/*
 * Contract with one stream of flow states and two one-shot calls, report and verify, the latter
 * taking a ChargeToken.
 */
package app.items.query;

import app.chargepoint.usecase.CardVerifier;
import app.chargepoint.usecase.Flow;
import app.chargepoint.usecase.Reporter;
import app.common.state.ChargeToken;

import io.reactivex.Observable;

import io.reactivex.Single;

public interface ChargePointRepository {
  Observable<Flow.FlowState> observeFlows();

  Single<Reporter.ReportResult> report();

  Single<CardVerifier.VerifyResult> verify(ChargeToken chargeToken);
}
