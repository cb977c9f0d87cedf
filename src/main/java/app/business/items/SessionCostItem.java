/*
 * Holds one required cost string for a session and reports the item_session_cost layout through
 * getHeight.
 */
package app.business.items;

import app.ui.sections.Measurable;

import com.brinobex.businessapp.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SessionCostItem implements Measurable {

    public SessionCostItem(@NotNull String cost) {
        Intrinsics.checkParameterIsNotNull(cost, "cost");
        this.cost = cost;
    }

    /**
     * The field is declared after the constructor but is still final, so the constructor must
     * assign it exactly once.
     */
    @NotNull
    public final String cost;

    @Override
    public int getHeight() {
        return R.layout.item_session_cost;
    }
}
