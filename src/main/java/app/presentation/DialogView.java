/*
 * View contract that renders a plain state item, notification-settings options and a check-state
 * profile. It reports item events, visibility changes, generic UiEvents and four streams of
 * ChargeSessionNotificationsSettings.Mode: menu, open, submit and cancel. It also exposes its
 * Context and Resources to callers, and close dismisses it.
 */
package app.presentation;

import android.content.Context;
import android.content.res.Resources;

import app.charging.model.ChargeSessionNotificationsSettings;
import app.charging.session.CheckState;
import app.charging.session.PlainState;
import g.a.b.a.events.ChoiceEventSource;
import com.brinobex.presentation.view.event.UiEvent;
import io.reactivex.Observable;

public interface DialogView extends ActionBaseView, ChoiceEventSource {
    void close();

    Context getContext();

    Observable<PlainState> itemEvents();

    Observable<ChargeSessionNotificationsSettings.Mode> menuEvents();

    Observable<ChargeSessionNotificationsSettings.Mode> openEvents();

    Resources resources();

    void showItem(PlainState plainState);

    void showOptions(ChargeSessionNotificationsSettings chargeSessionNotificationsSettings);

    void showProfile(CheckState checkState);

    Observable<ChargeSessionNotificationsSettings.Mode> submitEvents();

    Observable<ChargeSessionNotificationsSettings.Mode> cancelEvents();

    Observable<UiEvent> uiEvents();

    Observable<Boolean> visibilityChanges();
}
