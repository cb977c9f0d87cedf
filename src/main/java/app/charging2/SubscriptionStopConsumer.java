/*
 * Logs a "stop_all_subscriptions" click under "subscription_settings" for each UI event; the
 * event's contents are not used.
 */
package app.charging2;

import com.brinobex.presentation.view.event.UiEvent;
import io.reactivex.functions.Consumer;

public final class SubscriptionStopConsumer<T> implements Consumer {

    public final SettingsPresenter presenter;

    public SubscriptionStopConsumer(SettingsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        // A non-UiEvent argument throws ClassCastException here.
        UiEvent uiEvent = (UiEvent) obj;
        this.presenter.analytics.trackClick("subscription_settings", "stop_all_subscriptions");
    }
}
