/*
 * Converts a tracking command into a current-session event: a start command carries its id into
 * Updated, and a stop command maps to Unchanged.
 */
package app.session;

import com.app.domain.model.CurrentSessionIdEvent;
import app.charging.session.TrackingCommand;

import io.reactivex.functions.Function;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class TrackingActionMapper<T, R> implements Function {
    public static final TrackingActionMapper INSTANCE = new TrackingActionMapper<>();

    @Override
    public Object apply(Object o) {
        TrackingCommand trackingCommand = (TrackingCommand) o;
        Intrinsics.checkNotNullParameter(trackingCommand, "it");
        if (trackingCommand instanceof TrackingCommand.StartTracking) {
            return new CurrentSessionIdEvent.Updated(((TrackingCommand.StartTracking) trackingCommand).getId());
        }
        if (trackingCommand instanceof TrackingCommand.StopTracking) {
            // A stop command carries no id; the shared Unchanged instance is returned every time.
            return CurrentSessionIdEvent.Unchanged.INSTANCE;
        }
        // A TrackingCommand of any other subtype fails with NoWhenBranchMatchedException.
        throw new NoWhenBranchMatchedException();
    }
}
