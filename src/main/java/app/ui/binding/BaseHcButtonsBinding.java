/*
 * Abstract base for a binding with a primary button, a secondary button and two dialog texts. A
 * subclass constructor passes these in and they are kept in final fields, while the component,
 * root view and layout go to ViewDataBinding unchanged.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brinobex.ui_components.views.HcPrimaryButtonView;
import com.brinobex.ui_components.views.HcSecondaryButtonView;

public abstract class BaseHcButtonsBinding extends ViewDataBinding {

    public final HcPrimaryButtonView primaryButton;
    public final HcSecondaryButtonView secondaryButton;
    public final TextView tittleDialog;
    public final TextView subTittleDialog;

    public BaseHcButtonsBinding(Object component, View view, int layoutRes,
        HcPrimaryButtonView primaryButton,
        HcSecondaryButtonView secondaryButton,
        ImageView icon,
        TextView tittleDialog,
        TextView subTittleDialog) {
        super(component, view, layoutRes);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tittleDialog = tittleDialog;
        this.subTittleDialog = subTittleDialog;
    }

}
