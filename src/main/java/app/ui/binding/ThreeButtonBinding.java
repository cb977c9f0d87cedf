/*
 * Abstract holder for a layout with positive, negative and neutral buttons, stored as final fields
 * in the order the constructor receives them; the first three arguments go to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeButtonBinding extends ViewDataBinding {
    public final AppCompatButton negativeButton;
    public final AppCompatButton neutralButton;
    public final AppCompatButton positiveButton;

    public ThreeButtonBinding(Object obj, View view, int i, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, AppCompatButton appCompatButton3, TextView textView) {
        super(obj, view, i);
        this.positiveButton = appCompatButton;
        this.negativeButton = appCompatButton2;
        this.neutralButton = appCompatButton3;
    }
}
