/*
 * Shared click listener that emits Unit on the static InfoLabelItem.ViewHolder.clicks relay; the
 * event carries nothing about which view was tapped.
 */
package app.charging.items;

import android.view.View;

import kotlin.Unit;

public final class UnitClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        InfoLabelItem.ViewHolder.clicks.accept(Unit.INSTANCE);
    }

    public static final UnitClickListener INSTANCE = new UnitClickListener();
}
