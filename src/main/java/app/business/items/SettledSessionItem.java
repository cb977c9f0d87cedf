package app.business.items;

import app.ui.sections.Measurable;

import com.brinobex.businessapp.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds the display strings for a settled session: start, end and total time are required
 * non-null, while the total cost may be null. getHeight reports the item_settled_session_detail
 * layout.
 */
public final class SettledSessionItem implements Measurable {

    @NotNull
    public final String startedAt;
    @NotNull
    public final String endedAt;
    @NotNull
    public final String totalTime;
    /**
     * This is the only optional field, and unlike the three time strings the constructor does not
     * check it.
     */
    @Nullable
    public final String totalCost;

    public SettledSessionItem(@NotNull String startedAt, @NotNull String endedAt, @NotNull String totalTime, @Nullable String totalCost) {
        Intrinsics.checkParameterIsNotNull(startedAt, "startedAt");
        Intrinsics.checkParameterIsNotNull(endedAt, "endedAt");
        Intrinsics.checkParameterIsNotNull(totalTime, "totalTime");
        this.startedAt = startedAt;
        this.endedAt = endedAt;
        this.totalTime = totalTime;
        this.totalCost = totalCost;
    }

    @Override
    public int getHeight() {
        return R.layout.item_settled_session_detail;
    }
}
