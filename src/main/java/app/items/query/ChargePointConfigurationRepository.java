/*
 * Contract for a charge point configuration flow. Most of its members are Observable streams of
 * charge events, cards, process results, outcomes, sessions, wizard steps, navigation and
 * progress; fetchFirmware and save instead answer once as a Single.
 */
package app.items.query;

import app.chargepoint.usecase.CardLookup;
import app.chargepoint.usecase.CardSource;
import app.chargepoint.usecase.CardsLoader;
import app.chargepoint.usecase.ChargeStreamSource;
import app.chargepoint.usecase.Navigator;
import app.chargepoint.usecase.OutcomeSource;
import app.chargepoint.usecase.Saver;
import app.chargepoint.usecase.SessionStreamSource;
import app.chargepoint.usecase.Wizard;
import app.common.state.ChargeToken;
import app.common.state.FirmwareVersion;
import app.common.state.Progress;
import app.common.state.RfId;
import app.common.state.TokenName;
import app.optional.Required;

import io.reactivex.Observable;

import io.reactivex.Single;

public interface ChargePointConfigurationRepository {
  Observable<ChargeStreamSource.ChargeEvent> observeChargeEvents();

  Observable<CardsLoader.CardsResult> loadCards();

  /**
   * process takes a Progress, while observeProgress emits Progress values, so both directions of
   * that type pass through this contract.
   */
  Observable<CardSource.ProcessResult> process(Progress progress);

  Observable<OutcomeSource.Outcome> observeOutcomes();

  Observable<SessionStreamSource.SessionEvent> observeSessions();

  Observable<Wizard.WizardStep> observeSteps();

  Single<Required<FirmwareVersion>> fetchFirmware();

  Observable<Navigator.NavigationResult> navigate();

  /**
   * lookup takes a whole ChargeToken, whereas save takes only an RfId and a TokenName.
   */
  Observable<CardLookup.LookupResult> lookup(ChargeToken chargeToken);

  Observable<Progress> observeProgress();

  Single<Saver.SaveResult> save(RfId rfId, TokenName tokenName);
}
