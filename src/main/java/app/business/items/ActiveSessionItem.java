/*
 * Holds the start time and running total time strings of a session, both required non-null, and
 * reports the item_active_session_detail layout resource id through getHeight instead of a
 * measured size.
 */
package app.business.items;

import app.ui.sections.Measurable;

import com.brinobex.businessapp.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ActiveSessionItem implements Measurable {

    @NotNull
    public final String startedAt;
    @NotNull
    public final String totalTime;

    public ActiveSessionItem(@NotNull String startedAt, @NotNull String totalTime) {
        Intrinsics.checkParameterIsNotNull(startedAt, "startedAt");
        Intrinsics.checkParameterIsNotNull(totalTime, "totalTime");
        this.startedAt = startedAt;
        this.totalTime = totalTime;
    }

    @Override
    public int getHeight() {
        return R.layout.item_active_session_detail;
    }
}
