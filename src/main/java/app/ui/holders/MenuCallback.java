package app.ui.holders;

import android.view.MenuItem;

/**
 * Any menu mode change pushes a fresh marker object to ChargeTokenViewHolder's click relay.
 */
public final class MenuCallback implements q1.b.h.i.g_2.a {
    @Override
    public void onMenuModeChange(q1.b.h.i.g_2 menu) {
        ChargeTokenViewHolder.clickRelay.accept(new Object());
    }

    @Override
    public boolean onMenuItemSelected(q1.b.h.i.g_2 menu, MenuItem item) {
        // Reports every item selection as handled without acting on it.
        return true;
    }
}
