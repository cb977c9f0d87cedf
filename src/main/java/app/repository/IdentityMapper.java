/*
 * Returns an active session event unchanged, typed as the general SessionEvent, so it can be used
 * wherever a function producing SessionEvent is required.
 */
package app.repository;

import app.chargepoint.usecase.SessionStreamSource;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityMapper extends Lambda<SessionStreamSource.SessionEvent> implements Function1<SessionStreamSource.SessionEvent.SessionActive, SessionStreamSource.SessionEvent> {
    public static final IdentityMapper INSTANCE = new IdentityMapper();

    public IdentityMapper() {
        // The 1 passed to Lambda is the function's arity.
        super(1);
    }

    @Override
    public SessionStreamSource.SessionEvent invoke(SessionStreamSource.SessionEvent.SessionActive sessionActive) {
        return sessionActive;
    }
}
