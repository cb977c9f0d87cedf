/*
 * On each saved notifications setting, marks the presenter's changes as saved and sends one
 * analytics event. That event is stop_all_subscriptions when every option is off. Otherwise it is
 * save_subscriptions with a label built from the options that are on.
 */
package app.charging2;

import app.charging.model.ChargeSessionNotificationsSettings;
import io.reactivex.functions.Consumer;

public final class SubscriptionSettingsSaver<T> implements Consumer {
    public final SettingsPresenter owner;

    public SubscriptionSettingsSaver(SettingsPresenter settingsPresenter) {
        this.owner = settingsPresenter;
    }

    @Override
    public void accept(Object o) {
        ChargeSessionNotificationsSettings chargeSessionNotificationsSettings = (ChargeSessionNotificationsSettings) o;
        SettingsPresenter settingsPresenter = this.owner;
        // Set before either event is sent, so it is also true when everything was turned off.
        settingsPresenter.changesSaved = true;
        // Nothing enabled at all counts as unsubscribing from everything
        if (!(chargeSessionNotificationsSettings.batteryFull || chargeSessionNotificationsSettings.sessionStarted || chargeSessionNotificationsSettings.sessionStopped || chargeSessionNotificationsSettings.sessionInterrupt)) {
            settingsPresenter.analytics.trackEvent("subscription_settings", "stop_all_subscriptions");
            return;
        }
        x1.m.b.i.c(chargeSessionNotificationsSettings, "it");
        // Labels are joined in a fixed order with no separator. For example, battery full plus
        // interrupt gives "battery-fullcable-removed".
        StringBuilder sb = new StringBuilder();
        if (chargeSessionNotificationsSettings.batteryFull) {
            sb.append("battery-full");
        }
        if (chargeSessionNotificationsSettings.sessionStarted) {
            sb.append("session-started");
        }
        if (chargeSessionNotificationsSettings.sessionStopped) {
            sb.append("session-stopped");
        }
        if (chargeSessionNotificationsSettings.sessionInterrupt) {
            // The interrupt setting is reported under the label cable-removed.
            sb.append("cable-removed");
        }
        String sb2 = sb.toString();
        x1.m.b.i.c(sb2, "StringBuilder().apply(builderAction).toString()");
        settingsPresenter.analytics.trackEvent("subscription_settings", "save_subscriptions", sb2);
    }
}
