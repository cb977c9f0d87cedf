package app.backend.store;

import kotlin.jvm.functions.Function1;

/**
 * Error mapper that returns the backend error unchanged as the Throwable for session history
 * calls.
 */
public final class SessionHistoryErrorIdentity extends x1.m.b.j
implements Function1<d2.m, Throwable> {
	public static final SessionHistoryErrorIdentity INSTANCE = new SessionHistoryErrorIdentity();

	public SessionHistoryErrorIdentity() {
		super(1);
	}

	@Override
	public final Throwable invoke(d2.m it) {
		x1.m.b.i.d(it, "it");
		return it;
	}
}
