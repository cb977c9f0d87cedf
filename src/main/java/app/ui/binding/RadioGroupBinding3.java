/*
 * Abstract data-binding holder for a radio group layout with two radio buttons and a label. It
 * keeps the group view and a nullable PersonTitleHolder variable that subclasses set through
 * setChoice.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.holders.PersonTitleHolder;

public abstract class RadioGroupBinding3 extends ViewDataBinding {
    // variables
    @Nullable
    public PersonTitleHolder choice;
    // views
    @NonNull
    public final RadioGroup group;

    @SuppressWarnings("unchecked")
    public RadioGroupBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , RadioGroup group
        , RadioButton itemMr, RadioButton itemMs, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.group = group;
    }
    
    public abstract void setChoice(@Nullable PersonTitleHolder choice);

}
