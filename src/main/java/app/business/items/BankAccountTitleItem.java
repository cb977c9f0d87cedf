/*
 * Carries a single non-null title string for the bank account heading and reports the
 * item_add_bank_account_title layout through getHeight.
 */
package app.business.items;

import app.ui.sections.Measurable;

import com.brinobex.businessapp.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BankAccountTitleItem implements Measurable {
    @NotNull
    public final String title;

    public BankAccountTitleItem(@NotNull String title) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        this.title = title;
    }

    @Override
    public int getHeight() {
        return R.layout.item_add_bank_account_title;
    }
}
