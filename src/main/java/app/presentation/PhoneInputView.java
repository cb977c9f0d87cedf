/*
 * Input view contract that emits add-data actions, back and clear clicks, and focus, enabled and
 * visibility changes. It also emits integer keyboard actions and state changes typed
 * u1.a.a.a<String, Boolean>. Callers can set loading, dismiss the keyboard, show a country or
 * theme, and read the selected country and the host Activity.
 */
package app.presentation;

import android.app.Activity;

import app.charging.items.ChargePointSpec;
import app.charging.items.TimedLabel;
import g.a.b.a.events.ContextHolder;
import com.brinobex.ui_components.views.AddDataView;
import io.reactivex.Observable;
import kotlin.Unit;

public interface PhoneInputView extends BaseView, ContextHolder {
    Observable<AddDataView.Action> addDataEvents();

    Observable<Unit> backClicks();

    Observable<Unit> clearClicks();

    void dismissKeyboard();

    Observable<Boolean> enabledChanges();

    Observable<Boolean> focusChanges();

    Activity getActivity();

    TimedLabel getSelectedCountry();

    Observable<Integer> keyboardActions();

    void setLoading(boolean z);

    void showCountry(TimedLabel timedLabel);

    void showTheme(ChargePointSpec chargePointSpec);

    Observable<u1.a.a.a<String, Boolean>> stateChanges();

    Observable<Boolean> visibilityChanges();
}
