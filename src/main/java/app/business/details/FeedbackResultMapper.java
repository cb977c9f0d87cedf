/*
 * Maps a zipped charge card and EVSE to a Completable that starts a session through
 * SessionViewModel.startSession, which it reaches through the VehicleReportMapper that built it.
 * The session is requested only when both values are Present; otherwise the returned Completable
 * completes at once without any call.
 */
package app.business.details;

import app.charging.session.ChargerState;
import app.time.duration.EvseId;
import app.optional.Required;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.completable.CompletableEmpty;

import java.util.Objects;

public final class FeedbackResultMapper<T, R> implements Function {
    public final VehicleReportMapper parent;

    public FeedbackResultMapper(VehicleReportMapper vehicleReportMapper) {
        this.parent = vehicleReportMapper;
    }

    @Override
    public Object apply(Object o) {
        SessionViewModel.Zipped zipped = (SessionViewModel.Zipped) o;
        x1.m.b.i.d(zipped, "<name for destructuring parameter 0>");
        Required<ChargerState.Present> component1 = zipped.chargeCard;
        Required<EvseId> component2 = zipped.evse;
        io.reactivex.Completable completable;
        if ((component1 instanceof Required.Present) && (component2 instanceof Required.Present)) {
            io.reactivex.Single session = this.parent.parent.startSession.submitReport((EvseId) ((Required.Present) component2).value, (ChargerState.Present) ((Required.Present) component1).value);
            // If submitReport returns a null Single, apply throws a NullPointerException here, and
            // the error surfaces from the flatMapCompletable that uses this mapper.
            Objects.requireNonNull(session);
            // Wrapping the Single as a Completable drops its value and passes on only success or
            // error.
            completable = new io.reactivex.internal.operators.completable.CompletableFromSingle<>(session);
        } else {
            completable = CompletableEmpty.INSTANCE;
        }
        return completable;
    }
}
