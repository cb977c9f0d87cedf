/*
 * Holds the toggle logic for a charge token row. It updates both the row's switch and the item's
 * enabled flag, then publishes the item on ChargeTokenHolder.selectionRelay.
 */
package app.ui.holders;

import app.business.items.ChargeTokenListItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChargeTokenToggleFunction extends Lambda<Unit> implements Function1<Object, Unit> {
    public final ChargeTokenHolder holder;
    public final ChargeTokenListItem chargeToken;

    @Override
    public Unit invoke(Object o) {
        ChargeTokenListItem chargeToken = this.chargeToken;
        // A highlighted token flips: a checked switch gives enabled false and an unchecked switch
        // gives enabled true. Any other token is always switched on.
        if (chargeToken.highlighted) {
            chargeToken.enabled = !holder.switchButton.isChecked();
            holder.switchButton.setChecked(this.chargeToken.enabled);
            // The item is changed in place before it is published, so subscribers see the new
            // enabled value on the same object the row holds.
            ChargeTokenHolder.selectionRelay.accept(this.chargeToken);
        } else {
            holder.switchButton.setChecked(true);
            ChargeTokenListItem token = this.chargeToken;
            token.enabled = true;
            ChargeTokenHolder.selectionRelay.accept(token);
        }
        return Unit.INSTANCE;
    }

    public ChargeTokenToggleFunction(ChargeTokenHolder holder, ChargeTokenListItem chargeToken) {
        super(1);
        this.holder = holder;
        this.chargeToken = chargeToken;
    }
}
