/*
 * Handles a start-charge tap: it clears the connectivity error and logs "start_tapped". It then
 * either starts a session for the selected evse and charge card, or returns a Single with a fixed
 * state when one of them is missing. Both selections are read from the presenter at tap time.
 */
package app.charging2;

import app.charging.session.ChargerState;
import app.charging.session.Evse;
import app.ext.common.CommonExtensionsKt;
import app.presentation.ListScreenView;
import app.time.duration.EvseId;
import io.reactivex.functions.Function;

public final class StartSessionMapper<T, R> implements Function<T, R> {

    public final StartSessionPresenter presenter;
    public final ListScreenView chargeCardSelector;

    public StartSessionMapper(StartSessionPresenter presenter, ListScreenView chargeCardSelector) {
        this.presenter = presenter;
        this.chargeCardSelector = chargeCardSelector;
    }

    @Override
    public final Object apply(Object it) {
        x1.m.b.i.d(it, "it");
        this.presenter.connectivityErrorTransformer.clearError();
        this.presenter.analytics.trackClick("charging", "start_tapped");
        Evse evse = this.presenter.selectedEvse;
        EvseId evseId;
        if (evse != null) {
            // Only the id is kept, wrapped in a new EvseId.
            evseId = new EvseId(evse.getEvseId());
        } else {
            evseId = null;
        }
        ChargerState.Present chargeCardState = this.presenter.selectedChargeCard;
        if (evseId != null && chargeCardState != null) {
            // Loading is turned on before the request is built, and only on this path.
            this.chargeCardSelector.setLoading(true);
            io.reactivex.Single started = this.presenter.startSession.submitReport(evseId, chargeCardState).compose(new ViewTransformer(this));
            x1.m.b.i.c(started, "startSession.observable(\u2026ansformer.transform(it) }");
            // The report result is passed through moveToUiThreadSingle with the presenter's
            // schedulers. SessionStartLogger and SessionErrorHandler are then attached in that
            // order, each running on success or error, and SessionStateWrapper maps the final
            // value.
            io.reactivex.Single response = CommonExtensionsKt.moveToUiThreadSingle(started, this.presenter.schedulers).doOnEvent(new SessionStartLogger(this)).doOnEvent(new SessionErrorHandler(this)).map(SessionStateWrapper.INSTANCE);
            x1.m.b.i.c(response, "startSession.observable(\u2026ap { Value.Response(it) }");
            return response;
        } else if (evseId == null) {
            StartSessionPresenter.StartSessionState.InProgress loading = StartSessionPresenter.StartSessionState.InProgress.INSTANCE;
            io.reactivex.Single just = io.reactivex.Single.just(loading);
            x1.m.b.i.c(just, "Single.just(Value.EvseNotSelected)");
            return just;
        } else {
            // Reached with an evse but no charge card, which gives Idle.
            StartSessionPresenter.StartSessionState.Idle idle = StartSessionPresenter.StartSessionState.Idle.INSTANCE;
            io.reactivex.Single just = io.reactivex.Single.just(idle);
            x1.m.b.i.c(just, "Single.just(Value.ChargeCardNotSelected)");
            return just;
        }
    }
}
