/*
 * Abstract base for a binding with a PrimaryButtonView and a ChargeFeedbackViewModel field.
 * Subclasses implement setViewModel, and the viewModel field stays null until one of them assigns
 * it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.business.details.ChargeFeedbackViewModel;
import com.brinobex.ui_components.views.PrimaryButtonView;

public abstract class BasePrimaryButtonBinding extends ViewDataBinding {

    public final PrimaryButtonView primaryButton;
    public ChargeFeedbackViewModel viewModel;

    public BasePrimaryButtonBinding(Object component, View view, int layoutRes,
        PrimaryButtonView primaryButton,
        ImageView imageView) {
        super(component, view, layoutRes);
        this.primaryButton = primaryButton;
    }

    public abstract void setViewModel(ChargeFeedbackViewModel item);

}
