/*
 * Maps a retry request to a Completable. It waits for both the session's charge card and EVSE
 * sources, packs them into SessionViewModel.Zipped, and lets FeedbackResultMapper decide whether
 * to start a session. If either source fails, the zip fails.
 */
package app.business.details;

import app.charging.session.ChargingSession;
import io.reactivex.functions.Function;

public final class VehicleReportMapper<T, R> implements Function {
    public final SessionViewModel parent;

    public VehicleReportMapper(SessionViewModel sessionViewModel) {
        this.parent = sessionViewModel;
    }

    @Override
    public Object apply(Object o) {
        SessionViewModel.Retry retry = (SessionViewModel.Retry) o;
        x1.m.b.i.d(retry, "it");
        ChargingSession session = retry.session;
        return io.reactivex.Single.zip(session.getChargeCardSource(), session.getEvseSource(), SessionViewModel.Zipped::new).flatMapCompletable(new FeedbackResultMapper<>(this));
    }
}
