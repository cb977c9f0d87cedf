/*
 * View click listener that pushes Unit into the target's clicks on every tap, with no enabled
 * check.
 */
package app.charging.items;

import android.view.View;

import kotlin.Unit;

public final class UnitClickListener2 implements View.OnClickListener {
   public final ChargePointStatusItem target;

   @Override
   public final void onClick(View view) {
      this.target.clicks.accept(Unit.INSTANCE);
   }

   public UnitClickListener2(ChargePointStatusItem target) {
      this.target = target;
   }
}
