/*
 * Maps the Required result of writing a session's stop state to a ChargingStateResult. When the
 * repository's debugEnabled flag is set, it also logs the outcome, tagged with the session id the
 * mapper was created with.
 */
package app.repository;

import app.optional.Required;
import io.reactivex.functions.Function;

import x1.m.b.i;

/**
 * Turns the result of the stop-state write into a charging result: Present gives Available and
 * Missing gives Idle, which the stop request reports as not sent.
 */
public final class SessionWriteStateMapper<T, R> implements Function {
    public final ActiveSessionRepositoryImpl repository;
    public final String sessionId;

    @Override
    public Object apply(Object o) {
        Required it = (Required) o;
        i.d(it, "it");
        ActiveSessionRepositoryImpl.ChargingStateResult result;
        if (it instanceof Required.Present) {
            ActiveSessionRepositoryImpl activeSessionRepositoryImpl = this.repository;
            // Success is logged at debug level and failure at verbose level, each only when
            // debugEnabled is set. For example, session "s1" logs "sendStopRequest (s1): write
            // state: done".
            if (activeSessionRepositoryImpl.debugEnabled) {
                activeSessionRepositoryImpl.logger.debug("ActiveSessionRepositoryImpl", "sendStopRequest (" + this.sessionId + "): write state: done");
            }
            result = ActiveSessionRepositoryImpl.ChargingStateResult.StateResult.Available.INSTANCE;
        } else if (i.a(it, Required.Missing.INSTANCE)) {
            ActiveSessionRepositoryImpl activeSessionRepositoryImpl2 = this.repository;
            if (activeSessionRepositoryImpl2.debugEnabled) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("sendStopRequest (");
                stringBuilder.append(this.sessionId);
                stringBuilder.append("): write state: failed");
                activeSessionRepositoryImpl2.logger.verbose("ActiveSessionRepositoryImpl", stringBuilder.toString());
            }
            result = ActiveSessionRepositoryImpl.ChargingStateResult.ChargingResult.Idle.INSTANCE;
        } else {
            // A Required value other than Present and Missing throws NoWhenBranchMatchedException,
            // which fails the stream this mapper runs in.
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return result;
    }

    public SessionWriteStateMapper(ActiveSessionRepositoryImpl repository, String sessionId) {
        this.repository = repository;
        this.sessionId = sessionId;
    }
}
