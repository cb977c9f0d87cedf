/*
 * Abstract binding whose layout exposes one TextView, textLabel, set in the constructor and final
 * after that.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBindingBase extends ViewDataBinding {
    public final TextView textLabel;

    public TextBindingBase(Object component, View root, int bloccalFieldId, TextView textLabel) {
        super(component, root, bloccalFieldId);
        this.textLabel = textLabel;
    }
}
