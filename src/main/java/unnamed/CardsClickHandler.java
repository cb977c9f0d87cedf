/*
 * Single-argument Kotlin function reacting to Unit events for the HcCpCardsFragment held in arg$0.
 * Kind 0 records an add-card click and then opens the add-charge-token flow, and kind 1 asks the
 * fragment's view model to refresh. The arity 1 passed to Lambda matches Function1, and any other
 * kind throws a NullPointerException on invoke.
 */
package unnamed;

import com.brinobex.presentation.hc.main.HcCpCardsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CardsClickHandler extends Lambda<Unit> implements Function1<Unit, Unit> {
    public final Object arg$0;
    public final int kind;

    @Override
    public final Unit invoke(Unit object) {
        switch (this.kind) {
            case 0: {
                Unit unit = (Unit)object;
                // A null event fails here, before the fragment or its view model is touched.
                Intrinsics.checkNotNullParameter(unit, "it");
                // The click is tracked before the flow opens, so it is recorded even if opening
                // the flow throws.
                HcCpCardsFragment.access$getViewModel$p((HcCpCardsFragment)this.arg$0).analytics.trackClick("cards", "add_card_button");
                HcCpCardsFragment.access$openAddChargeTokenFlow((HcCpCardsFragment)this.arg$0);
                return Unit.INSTANCE;
            }
            case 1: {
                Unit unit = (Unit)object;
                Intrinsics.checkNotNullParameter(unit, "it");
                HcCpCardsFragment.access$getViewModel$p((HcCpCardsFragment)this.arg$0).refresh();
                return Unit.INSTANCE;
            }
        }
        throw null;
    }

    public CardsClickHandler(int n, Object object) {
        super(1);
        this.kind = n;
        this.arg$0 = object;
    }
}
