/*
 * Holds a privacy text and a separate link string, both checked non-null in the constructor, and
 * reports the item_bank_privacy layout through getHeight.
 */
package app.business.items;

import app.ui.sections.Measurable;

import com.brinobex.businessapp.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BankPrivacyItem implements Measurable {

    @NotNull
    public final String text;
    @NotNull
    public final String link;

    public BankPrivacyItem(@NotNull String text, @NotNull String link) {
        Intrinsics.checkParameterIsNotNull(text, "text");
        Intrinsics.checkParameterIsNotNull(link, "link");
        this.text = text;
        this.link = link;
    }

    @Override
    public int getHeight() {
        return R.layout.item_bank_privacy;
    }
}
