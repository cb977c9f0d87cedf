package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a labelled spinner row. The linear layout and the configure-vehicle label are kept.
 */
public abstract class SpinnerBinding extends ViewDataBinding {
    public final LinearLayout linearLayout;
    public final TextView configureVehicle;

    public SpinnerBinding(Object bindingComponent, View root, int localFieldCount, TextView label, LinearLayout linearLayout, Spinner spinner) {
        super(bindingComponent, root, localFieldCount);
        this.linearLayout = linearLayout;
        this.configureVehicle = label;
    }
}
