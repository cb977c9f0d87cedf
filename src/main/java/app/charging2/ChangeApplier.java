/*
 * Applies one notification-mode change to a settings value by calling the copy function held by
 * its parent ChangeMapper with the settings and the change. StreamSubscriber maps the current
 * settings through it so the result can be pushed back as the new state.
 */
package app.charging2;

import app.charging.model.ChargeSessionNotificationsSettings;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function2;

public final class ChangeApplier<T, R> implements Function {
    public final StreamSubscriber.ChangeMapper parentSubscriber;
    public final ChargeSessionNotificationsSettings.Mode changeValue;

    public ChangeApplier(StreamSubscriber.ChangeMapper changeMapper, ChargeSessionNotificationsSettings.Mode mode) {

        this.parentSubscriber = changeMapper;
        this.changeValue = mode;
    }

    @Override
    public Object apply(Object obj) {

        ChargeSessionNotificationsSettings it = (ChargeSessionNotificationsSettings) obj;
        x1.m.b.i.d(it, "it");
        // Reads copy from the enclosing mapper on each call, so every change routed through that
        // mapper uses the same copy function.
        Function2 copy = this.parentSubscriber.copy;
        ChargeSessionNotificationsSettings.Mode mode = this.changeValue;
        x1.m.b.i.c(mode, "change");

        return (ChargeSessionNotificationsSettings) copy.invoke(it, mode);
    }

}
