/*
 * Holds the input label and helper text for a missing-email report entry, both checked non-null.
 * getHeight returns the R.id value report_missing_email_item rather than a layout resource.
 */
package app.business.items;

import app.ui.sections.Measurable;

import com.brinobex.businessapp.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class MissingEmailItem implements Measurable {

    @NotNull
    public final String inputLayoutText;
    @NotNull
    public final String helperText;

    public MissingEmailItem(@NotNull String inputLayoutText, @NotNull String helperText) {
        Intrinsics.checkParameterIsNotNull(inputLayoutText, "inputLayoutText");
        Intrinsics.checkParameterIsNotNull(helperText, "helperText");
        this.inputLayoutText = inputLayoutText;
        this.helperText = helperText;
    }

    @Override
    public int getHeight() {
        return R.id.report_missing_email_item;
    }
}
