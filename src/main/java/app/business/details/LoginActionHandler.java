/*
 * Two-argument callback that records a login analytics event through the held LoginViewModel's
 * appAnalytics. The category is always "login", the first argument is the action and the second an
 * optional label.
 */
package app.business.details;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginActionHandler extends Lambda<Unit> implements Function2<String, String, Unit> {
    public final LoginViewModel logEvent;

    public LoginActionHandler(final LoginViewModel logEvent) {
        super(2);
        this.logEvent = logEvent;
    }

    /**
     * A non-null label uses the three-argument trackEvent; a null label picks the two-argument
     * overload, so no label is sent. action itself must not be null.
     */
    public final void log(final String action, final String label) {
        Intrinsics.checkNotNullParameter(action, "action");
        if (label != null) {
            logEvent.appAnalytics.trackEvent("login", action, label);
        } else {
            logEvent.appAnalytics.trackEvent("login", action);
        }
    }

    @Override
    public Unit invoke(final String o, final String o2) {
        // Both arguments pass straight to log, so a null second argument means no label.
        log(
                o,
                o2);
        return Unit.INSTANCE;
    }
}
