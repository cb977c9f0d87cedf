/*
 * Starts session-history paging for a filter. Each call creates a SessionPageLoader bound to this
 * function and that filter, then begins at page 1 with no sessions loaded.
 */
package app.charging2;

import app.charging.session.LanleViaResult;
import app.charging.model.SessionsOutcome;

import io.reactivex.Observable;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SessionHistoryFunction extends Lambda<Observable<SessionsOutcome>> implements Function1<LanleViaResult.Present, Observable<SessionsOutcome>> {
    public final ChargingSessionPresenter parent;
    /**
     * Stream the loader waits on, through its parent reference, before fetching the next page or
     * retrying a failed one.
     */
    public final Observable sessions;

    @Override
    public Observable<SessionsOutcome> invoke(LanleViaResult.Present filter) {
        Intrinsics.checkNotNullParameter(filter, "filter");
        return new SessionPageLoader(this, filter).loadHistory(1, (List) EmptyList.INSTANCE);
    }

    public SessionHistoryFunction(ChargingSessionPresenter parent, Observable sessions) {
        super(1);
        this.parent = parent;
        this.sessions = sessions;
    }
}
