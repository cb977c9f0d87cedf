/*
 * Turns a tap on a management row's root view into one Unit on that row's click relay. The tapped
 * view itself is not read.
 */
package app.charging.items;

import android.view.View;

import kotlin.Unit;

public final class ManagementItemClickListener implements View.OnClickListener {
    public final ManagementItemVm item;

    @Override
    public final void onClick(View view) {
        item.clickRelay.accept(Unit.INSTANCE);
    }

    public ManagementItemClickListener(ManagementItemVm managementItemVm) {
        this.item = managementItemVm;
    }
}
