/*
 * Click listener that fixes a position when it is created and, on each click, forwards that
 * position and the clicked view to a ClickHandler.
 */
package app.ui.radio;

import android.view.View;

public final class ClickListener implements View.OnClickListener {

    public final ClickHandler handler;
    public final int position;

    public interface ClickHandler {

        void onItemClick(int position, View view);
    }

    public ClickListener(ClickHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        handler.onItemClick(position, view);
    }
}
