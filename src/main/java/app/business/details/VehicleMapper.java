/*
 * Maps a retry request to a Completable that calls SessionViewModel.stopSession.fetchReport with
 * the retried session's id. The fetched value is dropped, and only completion or error passes on.
 */
package app.business.details;

import app.charging.session.ChargingSession;
import io.reactivex.functions.Function;

import java.util.Objects;

public final class VehicleMapper<T, R> implements Function {
    public final SessionViewModel viewModel;

    public VehicleMapper(SessionViewModel sessionViewModel) {
        this.viewModel = sessionViewModel;
    }

    @Override
    public Object apply(Object o) {
        SessionViewModel.Retry retry = (SessionViewModel.Retry) o;
        x1.m.b.i.d(retry, "it");
        ChargingSession session = retry.session;
        io.reactivex.Single stop = this.viewModel.stopSession.fetchReport(session.sessionId);
        // A null Single makes apply throw NullPointerException here.
        Objects.requireNonNull(stop);
        return new io.reactivex.internal.operators.completable.CompletableFromSingle<>(stop);
    }
}
