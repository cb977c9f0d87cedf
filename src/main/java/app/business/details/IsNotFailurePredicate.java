/*
 * Stateless filter over login intents that passes every intent except Idle. It holds no state, so
 * the single shared INSTANCE serves every caller.
 */
package app.business.details;

import app.presentation.LoginView2;

import io.reactivex.functions.Predicate;

public final class IsNotFailurePredicate<T> implements Predicate {
    public static final IsNotFailurePredicate INSTANCE = new IsNotFailurePredicate<>();

    @Override
    public boolean test(Object obj) {
        LoginView2.LoginIntent loginIntent = (LoginView2.LoginIntent) obj;
        return !(loginIntent instanceof LoginView2.LoginIntent.Idle);
    }
}
