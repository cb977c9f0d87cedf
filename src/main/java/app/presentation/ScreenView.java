/*
 * View contract extending BaseView with back-click and text-change streams, state restore from a
 * Bundle, messages, root view access and enabling with a Runnable.
 */
package app.presentation;

import android.os.Bundle;
import android.view.View;

import io.reactivex.Observable;

import kotlin.Unit;

public interface ScreenView extends BaseView {
    Observable<Unit> backClicks();

    View getRootView();

    void restoreState(Bundle bundle);

    void setEnabledWithAction(boolean z, Runnable runnable);

    void showMessage(String str);

    Observable<CharSequence> textChanges();
}
