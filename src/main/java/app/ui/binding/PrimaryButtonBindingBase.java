/*
 * Abstract binding for a layout with a primary action button in a container LinearLayout; the
 * constructor also takes an image and two texts, and it exposes the button and the container as
 * fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brinobex.ui_components.views.HcPrimaryButtonView;

public abstract class PrimaryButtonBindingBase extends ViewDataBinding {
    public final HcPrimaryButtonView actionButton;
    public final LinearLayout container;

    public PrimaryButtonBindingBase(Object component, View root, int bloccalFieldId, HcPrimaryButtonView actionButton,
            ImageView image, LinearLayout container, TextView txtTitle, TextView txtSubtitle) {
        super(component, root, bloccalFieldId);
        this.actionButton = actionButton;
        this.container = container;
    }
}
