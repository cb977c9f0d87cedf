/*
 * One-argument function that ignores its argument, publishes the owner's current charge token on
 * the tokenSelections relay reached through ChargeTokenItem.ChargeTokenViewHolder.Companion, and
 * returns Unit.
 */
package app.charging.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RefreshHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final ChargeTokenItem owner;
    
    public RefreshHandler(final ChargeTokenItem owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Unit invoke(final Object o) {
        ChargeTokenItem.ChargeTokenViewHolder.Companion.getTokenSelections().accept(this.owner.getChargeToken());
        return Unit.INSTANCE;
    }
}
