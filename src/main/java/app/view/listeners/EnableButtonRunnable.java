/*
 * Re-enables the held PrimaryButtonView each time it runs, so the enabling can be posted to run
 * later.
 */
package app.view.listeners;

import com.brinobex.ui_components.views.PrimaryButtonView;

public final class EnableButtonRunnable implements Runnable {
    public final PrimaryButtonView button;

    @Override
    public final void run() {
        this.button.setEnable(true);
    }

    public EnableButtonRunnable(PrimaryButtonView button) {
        this.button = button;
    }
}
