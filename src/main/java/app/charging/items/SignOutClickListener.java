/*
 * Forwards each click into the clicks relay of the SignOutItem it was built with, ignoring which
 * view was clicked.
 */
package app.charging.items;

import android.view.View;

import kotlin.Unit;

public final class SignOutClickListener implements View.OnClickListener {
    public final SignOutItem item;

    public SignOutClickListener(final SignOutItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View it) {
        this.item.clicks.accept(Unit.INSTANCE);
    }
}
