/*
 * Abstract binding for a progress view with a label; subclasses take the label text through
 * setText and a LoadingStateItem through setState.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.charging.items.LoadingStateItem;

public abstract class ProgressBindingBase extends ViewDataBinding {
    public String text;
    /**
     * The label is the only view the base class keeps.
     */
    public final TextView label;

    public ProgressBindingBase(Object component, View root, int bloccalFieldId,
            CircularProgressIndicator progressIndicator, TextView label) {
        super(component, root, bloccalFieldId);
        this.label = label;
    }

    public abstract void setText(String Text);

    public abstract void setState(LoadingStateItem State);
}
