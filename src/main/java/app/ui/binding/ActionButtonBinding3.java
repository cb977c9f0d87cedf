/*
 * Abstract data-binding base for a layout built around a primary action button. It keeps the
 * button view and a ChargeFeedbackViewModel variable, and leaves it to concrete subclasses to bind
 * that model through setActionModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.brinobex.ui_components.views.PrimaryButtonView;

import app.business.details.ChargeFeedbackViewModel;

public abstract class ActionButtonBinding3 extends ViewDataBinding {

    public final PrimaryButtonView actionButton;
    public ChargeFeedbackViewModel actionModel;

    public ActionButtonBinding3(Object component, View root, int fieldCount, PrimaryButtonView actionButton, ImageView icon) {
        super(component, root, fieldCount);

        this.actionButton = actionButton;
    }

    public abstract void setActionModel(ChargeFeedbackViewModel actionModel);
}
