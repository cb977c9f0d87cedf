/*
 * Login view contract that emits back clicks and text changes. It can restore from a Bundle,
 * prefill the email, show or query an error, and raise the keyboard.
 */
package app.presentation;

import android.os.Bundle;

import app.presentation.events.Action;
import g.a.b.a.events.ContextHolder;
import io.reactivex.Observable;
import kotlin.Unit;

public interface LoginView extends BaseView, ContextHolder, Action {
    Observable<Unit> backClicks();

    boolean hasError();

    void restoreState(Bundle bundle);

    void setEmail(String str);

    void showError(String str);

    void showKeyboard();

    Observable<CharSequence> textChanges();
}
