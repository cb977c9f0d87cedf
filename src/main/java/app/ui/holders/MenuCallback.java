/*
 * A menu builder callback that pushes a new Object into ChargeTokenViewHolder's static clickRelay
 * on each menu mode change, and reports every selected item as handled.
 */
package app.ui.holders;

import android.view.MenuItem;

public final class MenuCallback implements androidx.appcompat.view.menu.MenuBuilder.Callback {
    @Override
    public void onMenuModeChange(androidx.appcompat.view.menu.MenuBuilder menu) {
        ChargeTokenViewHolder.clickRelay.accept(new Object());
    }

    @Override
    public boolean onMenuItemSelected(androidx.appcompat.view.menu.MenuBuilder menu, MenuItem item) {
        return true;
    }
}
