/*
 * Extends the status bar view contract with attaching, detaching and binding another view.
 */
package app.main.ui.common.statusbar;

import android.view.View;

public interface StatusBarPresenterView extends StatusBarView {
    void attachView(View background);

    void detach();

    void bind(StatusBarView view);
}
