/*
 * Abstract base for a dialog binding that keeps the negative and positive AppCompatButtons passed
 * in by a subclass; DialogBinding2 fills them from its mapped slots 3 and 2.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class BaseDialogBinding extends ViewDataBinding {

    public final AppCompatButton negativeButton;
    public final AppCompatButton positiveButton;

    public BaseDialogBinding(Object component, View view, int layoutRes,
        AppCompatButton negativeButton,
        AppCompatButton positiveButton,
        TextView title) {
        super(component, view, layoutRes);
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
    }

}
