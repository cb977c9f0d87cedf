/*
 * Holds the input label and helper text for a missing-vehicle report entry, both checked non-null,
 * plus a vehicle name that may be null and is left unchecked. getHeight returns the R.id value
 * report_missing_vehicle_item rather than a layout resource.
 */
package app.business.items;

import app.ui.sections.Measurable;

import com.brinobex.businessapp.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MissingVehicleItem implements Measurable {

    @NotNull
    public final String inputLayoutText;
    @NotNull
    public final String helperText;
    @Nullable
    public final String vehicleName;

    public MissingVehicleItem(@NotNull String inputLayoutText, @NotNull String helperText, @Nullable String vehicleName) {
        Intrinsics.checkParameterIsNotNull(inputLayoutText, "inputLayoutText");
        Intrinsics.checkParameterIsNotNull(helperText, "helperText");
        this.inputLayoutText = inputLayoutText;
        this.helperText = helperText;
        this.vehicleName = vehicleName;
    }

    @Override
    public int getHeight() {
        return R.id.report_missing_vehicle_item;
    }
}
