/*
 * Abstract binding that keeps the row's single primary button, final and non-null, assigned once
 * by the constructor from its argument.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brinobex.ui_components.views.HcPrimaryButtonView;

/**
 * Base binding of the empty charging schedule row: its button starts a new schedule.
 */
public abstract class ChargingScheduleBinding2 extends ViewDataBinding {
    @NonNull
    public final HcPrimaryButtonView primaryButton;

    /**
     * ChargingScheduleBindingImpl2 calls this with the view it finds in binding slot 1.
     */
    public ChargingScheduleBinding2(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, HcPrimaryButtonView primaryButton) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
    }
}
