/*
 * Resets a charge-token row to its unselected look when invoked: it hides the selected marker,
 * clears the selected flag it shares with its creator and restores a background chosen by whether
 * the item is locked. The Integer argument is ignored.
 */
package app.ui.holders;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.business.items.ChargeTokenProviderItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class BackgroundResetAction extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final ChargeTokenViewHolder holder;
    public final Ref.BooleanRef selected;
    public final ChargeTokenProviderItem item;

    public BackgroundResetAction(ChargeTokenViewHolder chargeTokenViewHolder, Ref.BooleanRef selectedRef, ChargeTokenProviderItem chargeTokenProviderItem) {
        super(1);
        this.holder = chargeTokenViewHolder;
        this.selected = selectedRef;
        this.item = chargeTokenProviderItem;
    }

    @Override
    public Unit invoke(Integer num) {
        // 4 is View.INVISIBLE, so the marker keeps its space and the row content does not shift.
        holder.selectedImage.setVisibility(4);
        // selected is a Ref passed in by the creator, so clearing it here is seen by the code
        // holding the same Ref.
        selected.element = false;
        View view = holder.itemView;
        ChargeTokenProviderItem chargeTokenProviderItem = item;
        // Locked items get grayBackground and the others get plainBackground, each read through
        // getValue().
        view.setBackground(chargeTokenProviderItem.locked ? (Drawable) holder.grayBackground.getValue() : (Drawable) holder.plainBackground.getValue());
        return Unit.INSTANCE;
    }
}
