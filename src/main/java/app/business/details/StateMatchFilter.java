/*
 * RxJava predicate for a login event stream, built with the request code it should match.
 */
package app.business.details;

import app.charging.ChargeCode;
import app.charging.callback.LoginEvent;

import io.reactivex.functions.Predicate;

/**
 * Passes a login that succeeded for the given request, so a login started from another side
 * menu entry doesn't open this entry's screen.
 */
public final class StateMatchFilter<T> implements Predicate<LoginEvent> {
    public final ChargeCode request;

    public StateMatchFilter(ChargeCode request) {
        this.request = request;
    }

    @Override
    public boolean test(LoginEvent it) {
        // The code is compared by identity, and only Retry events count; any other event kind
        // fails the test.
        return it instanceof LoginEvent.Retry && it.getCode() == request;
    }
}
