/*
 * Function that maps an AuthId to its value as a CharSequence, shared through the single INSTANCE.
 */
package session.remote;

import kotlin.jvm.functions.Function1;

import app.time.duration.AuthId;
import kotlin.jvm.internal.Lambda;

import x1.m.b.i;

public final class AuthIdLabel extends Lambda<CharSequence> implements Function1<AuthId, CharSequence> {

    public static final AuthIdLabel INSTANCE = new AuthIdLabel();
    public AuthIdLabel() {
        // The 1 passed to Lambda is the function's arity.
        super(1);
    }
    @Override
    public CharSequence invoke(AuthId authId) {
        i.d(authId, "it");
        return authId.value;
    }
}
