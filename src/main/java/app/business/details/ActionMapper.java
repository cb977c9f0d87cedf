/*
 * Maps any login outcome to the one intent fixed at construction, so a stream of outcomes becomes
 * a stream of that same intent; a null outcome fails the parameter check instead of being mapped.
 */
package app.business.details;

import app.presentation.LoginView2;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ActionMapper<T, R> implements Function<LoginView2.LoginOutcome, LoginView2.LoginIntent> {
    public final /* synthetic */ LoginView2.LoginIntent intent;

    public ActionMapper(LoginView2.LoginIntent loginIntent) {
        this.intent = loginIntent;
    }

    @Override
    public LoginView2.LoginIntent apply(LoginView2.LoginOutcome loginOutcome) {
        Intrinsics.checkParameterIsNotNull(loginOutcome, "it");
        return this.intent;
    }
}
