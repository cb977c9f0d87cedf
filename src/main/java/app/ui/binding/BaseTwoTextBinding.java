/*
 * Abstract base for a binding that keeps two TextViews passed in by a subclass and forwards the
 * component, root view and layout to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseTwoTextBinding extends ViewDataBinding {

    public final TextView firstText;
    public final TextView secondText;

    public BaseTwoTextBinding(Object component, View view, int layoutRes,
        TextView firstText,
        TextView secondText) {
        super(component, view, layoutRes);
        this.firstText = firstText;
        this.secondText = secondText;
    }

}
