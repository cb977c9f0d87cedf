/*
 * Base binding for a radio group holding two radio buttons, with three bindable fields for the
 * selection state and the two options. The field types pair setItem with radioState as
 * DistanceUnitItem, setKilometers with firstOption as Initial, and setMiles with secondOption as
 * Done; subclasses implement the three setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.charging.session.PlainState.Done;
import app.charging.session.PlainState.Initial;
import app.charging.items.DistanceUnitItem;

public abstract class RadioGroupBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton firstButton;
    @NonNull
    public final RadioButton secondButton;
    @NonNull
    public final RadioGroup radioGroup;
    @Bindable
    public Done secondOption;
    @Bindable
    public DistanceUnitItem radioState;
    @Bindable
    public Initial firstOption;

    public RadioGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton firstButton, RadioButton secondButton, RadioGroup radioGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.radioGroup = radioGroup;
    }

    public abstract void setItem(DistanceUnitItem item);

    public abstract void setKilometers(Initial kilometers);

    public abstract void setMiles(Done miles);

}
