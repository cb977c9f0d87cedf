/*
 * Reacts to a toggle of a charge-token switch by updating the item's enabled flag and publishing
 * the item on ChargeTokenHolder.selectionRelay.
 */
package app.ui.holders;

import androidx.appcompat.widget.SwitchCompat;

import app.business.items.ChargeTokenListItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CheckedChangeHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public CheckedChangeHandler(ChargeTokenHolder handler,
                         ChargeTokenListItem chargeTokenItem) {
        super(1);
        chargeTokenHolder = handler;
        this.chargeTokenItem = chargeTokenItem;
    }

    @Override
    public Unit invoke(Boolean isChecked) {
        // Only highlighted items take the new state; for others the switch is forced back to
        // checked and enabled set to true, so unchecking one still publishes it as enabled.
        if (chargeTokenItem.highlighted){
          chargeTokenItem.enabled = isChecked;
          ChargeTokenHolder.selectionRelay.accept(chargeTokenItem);
        } else {
          SwitchCompat selectedChargeTokenView = chargeTokenHolder.switchButton;
          selectedChargeTokenView.setChecked(true);
          chargeTokenItem.enabled = true;
          ChargeTokenHolder.selectionRelay.accept(chargeTokenItem);
        }
        return Unit.INSTANCE;
    }

    public final ChargeTokenHolder chargeTokenHolder;
    public final ChargeTokenListItem chargeTokenItem;
}
