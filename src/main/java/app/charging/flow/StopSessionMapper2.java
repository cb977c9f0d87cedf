/*
 * Maps the optional current charging session to a Single StopState. With a session, it fetches the
 * stop report for that session's sessionId and converts it through StopResultMapper. Without one,
 * it emits Stopping at once.
 */
package app.charging.flow;

import app.charging.flow.StopSessionMapper.StopState;
import app.charging.session.ChargingSession;
import app.optional.Optional;

import io.reactivex.internal.operators.single.SingleJust;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import x1.m.b.i;

public final class StopSessionMapper2<T, R> implements Function {
    public final StopScope scope;

    public StopSessionMapper2(StopScope scope) {
        this.scope = scope;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        Optional optional = (Optional) obj;
        i.d(optional, "it");
        if (optional instanceof Optional.Some) {
            // Passing this lets StopResultMapper reach scope.mapper.analytics for the
            // stop_requested click.
            Single stopResult = this.scope.mapper.stopSession.fetchReport(((ChargingSession) ((Optional.Some) optional).value).sessionId).map(new StopResultMapper<>(this));
            i.c(stopResult, "stopSession.observable(i\u2026                        }");
            return stopResult;
        }
        if (optional instanceof Optional.None) {
            StopState.Stopping stopping = StopState.Stopping.INSTANCE;
            // No session yields Stopping directly, with no fetch and no analytics event.
            SingleJust single = new SingleJust<>(stopping);
            i.c(single, "Single.just(State.Success)");
            return single;
        }
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
