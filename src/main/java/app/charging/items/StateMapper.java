/*
 * Maps a Boolean to a notification Mode, true to On and false to Off; SettingsViewItem uses the
 * shared INSTANCE in its stateChanges stream. Any input that is not a Boolean fails the cast.
 */
package app.charging.items;

import app.charging.model.ChargeSessionNotificationsSettings;
import io.reactivex.functions.Function;

public final class StateMapper<T, R> implements Function {

    @Override
    public Object apply(Object value) {
        Boolean state = (Boolean) value;
        x1.m.b.i.d(state, "it");
        return state.booleanValue() ? ChargeSessionNotificationsSettings.Mode.On.INSTANCE : ChargeSessionNotificationsSettings.Mode.Off.INSTANCE;
    }

    public static final StateMapper INSTANCE = new StateMapper<>();

    public StateMapper() {
    }
}
