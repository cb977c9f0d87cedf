/*
 * Base binding with no views that exposes a bindable PowerFilterItem in seekData;
 * SeekBarBindingImpl extends it, adds the seek bar view and implements setSeekData.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.charging.items.PowerFilterItem;

public abstract class SeekDataBinding extends ViewDataBinding {
    @Bindable
    public PowerFilterItem seekData;

    public SeekDataBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setSeekData(PowerFilterItem data);

}
