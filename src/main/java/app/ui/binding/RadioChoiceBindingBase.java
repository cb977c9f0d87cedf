/*
 * Abstract binding for a single RadioButton that stands for one ReportItem option, held in choice
 * and set by subclasses through setChoice.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

import app.charging.items.ReportItem;

public abstract class RadioChoiceBindingBase extends ViewDataBinding {
    /**
     * Not final and not initialised, so it is null until an implementation assigns it.
     */
    public ReportItem choice;
    public final RadioButton radioButton;

    public RadioChoiceBindingBase(Object component, View root, int bloccalFieldId, RadioButton radioButton) {
        super(component, root, bloccalFieldId);
        this.radioButton = radioButton;
    }

    /**
     * Subclasses store the option in choice and rebind.
     */
    public abstract void setChoice(ReportItem Choice);
}
