/*
 * Carries a single required text and reports the item_no_map layout through getHeight.
 */
package app.business.items;

import app.ui.sections.Measurable;

import com.brinobex.businessapp.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class NoMapItem implements Measurable {

    @NotNull
    public final String text;

    public NoMapItem(@NotNull String text) {
        Intrinsics.checkParameterIsNotNull(text, "text");
        this.text = text;
    }

    @Override
    public int getHeight() {
        return R.layout.item_no_map;
    }
}
