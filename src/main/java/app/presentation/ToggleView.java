/*
 * Adds a busy query, an enabled toggle and progress visibility to the status bar contract.
 */
package app.presentation;

import app.main.ui.common.statusbar.StatusBarView;

public interface ToggleView extends BaseView, StatusBarView {
    boolean isBusy();

    void setEnabled(boolean enabled);

    void setProgressVisible(boolean visible);
}
