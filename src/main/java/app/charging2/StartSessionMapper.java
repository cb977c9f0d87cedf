package app.charging2;

import app.charging.session.ChargerState;
import app.charging.session.Evse;
import app.ext.common.CommonExtensionsKt;
import app.presentation.ListScreenView;
import app.time.duration.EvseId;

/**
 * Starts a charging session when both an EVSE and a charge card are chosen, and otherwise reports
 * which one is missing.
 */
public final class StartSessionMapper<T, R> implements v1.c.h0.k<T, R> {

    public final StartSessionPresenter presenter;
    public final ListScreenView chargeCardSelector;

    public StartSessionMapper(StartSessionPresenter presenter, ListScreenView chargeCardSelector) {
        this.presenter = presenter;
        this.chargeCardSelector = chargeCardSelector;
    }

    @Override
    public final Object apply(Object it) {
        x1.m.b.i.d(it, "it");
        // The error is cleared and the tap tracked before validation, so both happen even when
        // nothing starts.
        this.presenter.connectivityErrorTransformer.clearError();
        this.presenter.analytics.trackClick("charging", "start_tapped");
        Evse evse = this.presenter.selectedEvse;
        EvseId evseId;
        if (evse != null) {
            evseId = new EvseId(evse.evseId);
        } else {
            evseId = null;
        }
        ChargerState.Present chargeCardState = this.presenter.selectedChargeCard;
        if (evseId != null && chargeCardState != null) {
            // Loading is set only on the path that really starts a session.
            this.chargeCardSelector.setLoading(true);
            v1.c.x started = this.presenter.startSession.observable(evseId, chargeCardState).h(new ViewTransformer(this));
            x1.m.b.i.c(started, "startSession.observable(\u2026ansformer.transform(it) }");
            // The result moves to the UI thread before the logger and error handler run, so both
            // see the main-thread result.
            v1.c.x response = CommonExtensionsKt.moveToUiThreadSingle(started, this.presenter.schedulers).j(new SessionStartLogger(this)).j(new SessionErrorHandler(this)).t(SessionStateWrapper.INSTANCE);
            x1.m.b.i.c(response, "startSession.observable(\u2026ap { Value.Response(it) }");
            return response;
        } else if (evseId == null) {
            StartSessionPresenter.StartSessionState.Loading loading = StartSessionPresenter.StartSessionState.Loading.INSTANCE;
            v1.c.i0.e.f.r just = new v1.c.i0.e.f.r<>(loading);
            x1.m.b.i.c(just, "Single.just(Value.EvseNotSelected)");
            return just;
        } else {
            // Reached only when an EVSE exists but no card is chosen; it emits Idle.
            StartSessionPresenter.StartSessionState.Idle idle = StartSessionPresenter.StartSessionState.Idle.INSTANCE;
            v1.c.i0.e.f.r just = new v1.c.i0.e.f.r<>(idle);
            x1.m.b.i.c(just, "Single.just(Value.ChargeCardNotSelected)");
            return just;
        }
    }
}
