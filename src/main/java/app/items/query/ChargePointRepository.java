package app.items.query;

import app.chargepoint.usecase.CardVerifier;
import app.chargepoint.usecase.Flow;
import app.chargepoint.usecase.Reporter;
import app.common.state.ChargeToken;

import io.reactivex.Observable;

import v1.c.x;

/**
 * Charge point access: a stream of flow states plus single-shot report and card verification.
 */
public interface ChargePointRepository {
  Observable<Flow.FlowState> observeFlows();

  x<Reporter.ReportResult> report();

  x<CardVerifier.VerifyResult> verify(ChargeToken chargeToken);
}
