/*
 * Forwards each click into the clicks relay of the LinkItem it was built with, ignoring which view
 * was clicked.
 */
package app.charging.items;

import android.view.View;

import kotlin.Unit;

public final class LinkClickListener implements View.OnClickListener {
    public final LinkItem item;

    public LinkClickListener(final LinkItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View it) {
        this.item.clicks.accept(Unit.INSTANCE);
    }
}
