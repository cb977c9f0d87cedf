/*
 * Filter that passes a login-state value only when it is true. A null value fails the not-null
 * check and throws instead of being dropped.
 */
package app.charging2;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class LoggedInPredicate<T> implements Predicate {
    public static final LoggedInPredicate instance = new LoggedInPredicate<>();

    @Override
    public boolean test(Object value) {
        Boolean isLoggedIn = (Boolean) value;
        Intrinsics.checkNotNullParameter(isLoggedIn, "isLoggedIn");
        return isLoggedIn;
    }
}
