/*
 * Reacts to each result of loading a settled session. A found session switches the chart to the
 * session state and pushes the session into the relay, while an empty result finishes the flow. A
 * connectivity problem shows that state with its reason, an unavailable result throws, and other
 * result types are ignored.
 */
package app.charging2;

import app.charging.ChargeSessionFlow;
import app.charging.model.SessionState;
import app.charging.session.Result;
import app.charging.session.SettledSession;
import app.optional.Optional;
import app.presentation.ChartView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SessionStateHandler extends Lambda<Unit> implements Function1<Result<? extends Optional<? extends SettledSession>>, Unit> {
    public final ChartView navigator;
    public final LocationSessionPresenter owner;
    public final ChargeSessionFlow presenter;
    public final com.jakewharton.rxrelay2.BehaviorRelay sessionHandler;

    public SessionStateHandler(LocationSessionPresenter locationSessionPresenter, ChartView chartView, com.jakewharton.rxrelay2.BehaviorRelay relay, ChargeSessionFlow chargeSessionFlow) {
        super(1);
        this.owner = locationSessionPresenter;
        this.navigator = chartView;
        this.sessionHandler = relay;
        this.presenter = chargeSessionFlow;
    }

    @Override
    public Unit invoke(Result<? extends Optional<? extends SettledSession>> obj) {
        Result result = (Result) obj;
        if (result instanceof Result.Some) {
            Optional optional = (Optional) ((Result.Some) result).value;
            if (optional instanceof Optional.Some) {
                this.navigator.showChart(SessionState.Session.INSTANCE);
                this.sessionHandler.accept(((Optional.Some) optional).value);
            } else if (optional instanceof Optional.None) {
                // With no settled session there is nothing to show, so the flow is finished.
                this.presenter.onFinish();
            }
        } else if (result instanceof Result.ConnectivityProblem) {
            this.navigator.showChart(new SessionState.ConnectivityProblem(((Result.ConnectivityProblem) result).getReason()));
        } else if (result instanceof Result.Unavailable) {
            StringBuilder sb = g.d.a.a.a.H("session ");
            sb.append(this.owner.sessionId);
            sb.append(", no access: ");
            sb.append(result);
            // The exception is thrown from inside the callback, and its message holds the session
            // id and the result, e.g. "session 42, no access: ...".
            throw new UnsupportedOperationException(sb.toString());
        }
        return Unit.INSTANCE;
    }
}
