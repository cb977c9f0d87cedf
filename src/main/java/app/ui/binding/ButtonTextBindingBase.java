/*
 * Abstract binding for a layout with a primary confirm button and title texts; subclasses
 * implement setAction to bind an UpdateForNewStateItem.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.charging.items.UpdateForNewStateItem;

import com.brinobex.ui_components.views.HcPrimaryButtonView;

public abstract class ButtonTextBindingBase extends ViewDataBinding {
    public final HcPrimaryButtonView confirmButton;

    public ButtonTextBindingBase(Object component, View root, int bloccalFieldId, HcPrimaryButtonView confirmButton,
            TextView txtTitle, TextView txtSubtitle) {
        super(component, root, bloccalFieldId);
        // The button is exposed so callers can reach it directly.
        this.confirmButton = confirmButton;
    }

    public abstract void setAction(UpdateForNewStateItem Update);
}
