/*
 * Binds one RadioButton to a ReportItem: the item's label becomes the button text, its selected
 * flag the checked state, and a click passes its reportData to its reportRelay. setChoice
 * registers the item as observed local field 0, so the changes it notifies come back through
 * onFieldChange and set dirty bits. Bit 0x1 marks a new item or a whole-item change, 0x2 field id
 * 42 and 0x4 a full rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

import com.brinobex.businessapp.R;

import app.charging.items.ReportItem;
import app.ui.radio.ClickListener;
import support.widget.adapters.BindingAdapters;
import androidx.databinding.DataBindingComponent;

public class RadioButtonBinding extends RadioChoiceBindingBase implements ClickListener.ClickHandler {

    // listeners
    public final View.OnClickListener clickCallback;

    // status bit arrays
    public long dirtyFlags = -1L;

    public RadioButtonBinding(DataBindingComponent bindingComponent, View root) {
        // With no id map and one slot, slot 0 of the mapBindings array must be the RadioButton.
        super(bindingComponent, root, 1, (RadioButton) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.radioButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Built once and attached only on a full rebind. onItemClick never reads the position, so
        // the number 1 has no effect there.
        this.clickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (86 == variableId) {
            setChoice((ReportItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setChoice(ReportItem Choice) {
        // Registers the new item as local field 0 so that its property notifications reach
        // onFieldChange.
        updateRegistration(0, Choice);
        this.choice = Choice;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(86);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onChangeChoice((ReportItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChoice(ReportItem choice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        // choice
        ReportItem choice = this.choice;
        boolean choiceJavaLangObjectNull = false;

        // A click before any choice is set does nothing.
        choiceJavaLangObjectNull = (choice) != (null);
        if (choiceJavaLangObjectNull) {
            choice.reportRelay.accept(choice.reportData);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        boolean choiceSelected = false;
        java.lang.String choiceLabel = null;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // choice
        ReportItem choice = this.choice;

        // Example: a change on field 42 sets only 0x2. Since 0x2 & 0x7 is non-zero, selected is
        // read again and the checked state rewritten; since 0x2 & 0x5 and 0x2 & 0x4 are 0, the
        // label and the listener stay as they are.
        if ((dirtyFlags & 0x7L) != 0) {
            if (choice != null) {
                // read choice.selected
                choiceSelected = choice.selected;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            if ((choice) != (null)) {
                // read choice.label
                choiceLabel = choice.label;
            }
        }
        // With a null choice the label is set to null text and the button is unchecked.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setText(this.radioButton, choiceLabel);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.radioButton.setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.setChecked(this.radioButton, choiceSelected);
        }
    }
}
