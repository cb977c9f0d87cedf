/*
 * Maps the Required outcome of the state write during a start request into a charging-state
 * result: Present becomes Available and Missing becomes Unavailable. When the owner's debug flag
 * is set, each outcome is logged with the session id, the success at debug level and the failure
 * at verbose level.
 */
package app.repository;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import app.optional.Required;
import io.reactivex.functions.Function;

public final class SessionWriteResultMapper<T, R> implements Function {
    public final ActiveSessionRepositoryImpl owner;
    public final String sessionId;

    public SessionWriteResultMapper(ActiveSessionRepositoryImpl owner, String sessionId) {
        this.owner = owner;
        this.sessionId = sessionId;
    }

    @Override
    public Object apply(Object o) {
        Required it = (Required) o;
        ActiveSessionRepositoryImpl.ChargingStateResult result;
        // Present is matched by type, so any value it carries is ignored; Missing, by contrast, is
        // compared against its singleton.
        if (it instanceof Required.Present) {
            if (this.owner.debugEnabled) {
                this.owner.logger.formatDebug("ActiveSessionRepositoryImpl", "sendStartRequest (" + this.sessionId + "): write state: done");
            }

            result = ActiveSessionRepositoryImpl.ChargingStateResult.StateResult.Available.INSTANCE;
        } else {
            // A Required that is neither a Present nor the Missing singleton throws
            // NoWhenBranchMatchedException, and nothing is logged.
            if (!Intrinsics.areEqual(it, Required.Missing.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }

            if (this.owner.debugEnabled) {
                this.owner.logger.verbose("ActiveSessionRepositoryImpl", "sendStartRequest (" + this.sessionId + "): write state: failed");
            }

            result = ActiveSessionRepositoryImpl.ChargingStateResult.ChargingResult.UnknownValueResult.Unavailable.INSTANCE;
        }

        return result;
    }
}
