/*
 * Charging-session screen contract. The presenter dismisses the screen or shows progress or an
 * UpdateState error, listens to back, close, retry and Grant-emitting session streams, and reads a
 * saved-state Bundle.
 */
package app.presentation;

import android.os.Bundle;

import app.permission.Grant;
import app.charging.events.UpdateState;
import g.a.b.a.events.Action;
import g.a.b.a.events.ContextHolder;

import io.reactivex.Observable;

import kotlin.Unit;

public interface ChargingSessionView extends BaseView, ContextHolder, Action {
    void dismiss();

    void showError(UpdateState updateState);

    void showProgress();

    Observable<Unit> backEvents();

    Observable<Object> closeEvents();

    Observable<Grant> sessionEvents();

    Observable<Unit> retryEvents();

    Bundle getSavedState();
}
