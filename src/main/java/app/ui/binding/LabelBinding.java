/*
 * Base binding for a label row that holds the bound DisclaimerItem and leaves storing and
 * rebinding it to the subclass's setLabel.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.business.items.DisclaimerItem;

public abstract class LabelBinding extends ViewDataBinding {
    public DisclaimerItem mLabel;

    public LabelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setLabel(DisclaimerItem label);

}
