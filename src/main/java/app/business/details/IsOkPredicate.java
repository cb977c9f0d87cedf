/*
 * Rx filter that lets through only the Ok login outcome, compared by identity with that constant;
 * every other outcome is dropped, and a null one fails the parameter check.
 */
package app.business.details;

import app.presentation.LoginView2;
import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

public final class IsOkPredicate<T> implements Predicate<LoginView2.LoginOutcome> {
    public static final IsOkPredicate INSTANCE = new IsOkPredicate<>();

    @Override
    public boolean test(LoginView2.LoginOutcome loginOutcome) {
        LoginView2.LoginOutcome loginOutcome2 = loginOutcome;
        Intrinsics.checkParameterIsNotNull(loginOutcome2, "it");
        return loginOutcome2 == LoginView2.LoginOutcome.Ok;
    }
}
