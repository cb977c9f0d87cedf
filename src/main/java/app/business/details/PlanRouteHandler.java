/*
 * Forwards session parameters to a session listener: each SessionParams is unpacked into its
 * session id and EVSE id, which are passed to onSessionChanged in that order; nothing else is done
 * with them.
 */
package app.business.details;

import app.charging.SessionListener;
import app.time.duration.EvseId;
import app.time.duration.SessionId;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlanRouteHandler extends Lambda<Unit> implements Function1<SessionViewModel.SessionParams, Unit> {
    public final /* synthetic */ SessionListener listener;

    public PlanRouteHandler(SessionListener sessionListener) {
        super(1);
        this.listener = sessionListener;
    }

    @Override
    public Unit invoke(SessionViewModel.SessionParams sessionParams) {
        SessionViewModel.SessionParams sessionParams2 = sessionParams;
        SessionId id = sessionParams2.id;
        EvseId evse = sessionParams2.evse;
        this.listener.onSessionChanged(id, evse);
        return Unit.INSTANCE;
    }
}
