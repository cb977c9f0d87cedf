/*
 * Builds a Completable that turns start and stop tracking commands into current-session events and
 * writes each event to the current-session repository. Both command streams are merged and mapped
 * by TrackingActionMapper. Each resulting event is passed to the repository's update through
 * FunctionApplier and UpdateSessionFunction.
 */
package app.session;

import app.charging.session.TrackingCommand;
import app.domain.subscription.CurrentSessionRepository;

import io.reactivex.Completable;
import io.reactivex.Observable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SessionTrackingUpdater implements Function0<Completable> {
    public final Observable<TrackingCommand.StartTracking> actionStartTrackingStream;
    public final Observable<TrackingCommand.StopTracking> actionStopTrackingStream;
    public final CurrentSessionRepository currentSessionRepository;

    public SessionTrackingUpdater(
            Observable<TrackingCommand.StartTracking> actionStartTrackingStream,
            Observable<TrackingCommand.StopTracking> actionStopTrackingStream,
            CurrentSessionRepository currentSessionRepository) {
        Intrinsics.checkNotNullParameter(actionStartTrackingStream, "actionStartTrackingStream");
        Intrinsics.checkNotNullParameter(actionStopTrackingStream, "actionStopTrackingStream");
        Intrinsics.checkNotNullParameter(currentSessionRepository, "currentSessionRepository");
        this.actionStartTrackingStream = actionStartTrackingStream;
        this.actionStopTrackingStream = actionStopTrackingStream;
        this.currentSessionRepository = currentSessionRepository;
    }

    @Override
    public Completable invoke() {
        // merge interleaves commands in arrival order, and nothing is subscribed until the
        // returned Completable is.
        Observable observable = Observable.merge(this.actionStartTrackingStream, this.actionStopTrackingStream).map(TrackingActionMapper.INSTANCE);
        // flatMapCompletable starts each update without waiting for earlier ones. An error from
        // either command stream or from any update ends the Completable. It completes only after
        // both streams and all pending updates complete.
        Completable completable = observable.flatMapCompletable(new FunctionApplier(new UpdateSessionFunction(this.currentSessionRepository)));
        Intrinsics.checkNotNullExpressionValue(completable, "Observable.merge(actionS…essionRepository::update)");
        return completable;
    }
}
