/*
 * Binds a radio group with two buttons to a DistanceUnitItem, showing its checkedButtonId and
 * writing the user's choice back through setDistanceUnit. setItem registers the item as observed
 * field 0, so changes it reports later reach executeBindings through onFieldChange. Clicks go
 * through two ClickListener instances to onItemClick, which passes firstOption or secondOption to
 * the item depending on the source id. Those two options are read only at click time.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RadioGroupBindingAdapter;

import com.brinobex.businessapp.R;

import app.charging.session.PlainState;
import app.charging.items.DistanceUnitItem;
import app.ui.radio.ClickListener;

public class RadioGroupBinding2 extends RadioGroupBinding implements ClickListener.ClickHandler {

    /**
     * Click callbacks built once in the constructor with source ids 2 and 1; onItemClick switches
     * on those same ids.
     */
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback6;
    /**
     * Bits: 0x1 item replaced or changed as a whole, 0x2 and 0x4 new options, 0x8 item field 45
     * changed, 16 full invalidation.
     */
    public long dirtyFlags = -1L;

    public RadioGroupBinding2(DataBindingComponent component, View view) {
        // With no id table and no includes, the three slots are the group root at 0 and the two
        // buttons at 1 and 2.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null));
    }

    private RadioGroupBinding2(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 1, (RadioButton) objects[1], (RadioButton) objects[2], (RadioGroup) objects[0]);

        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        radioGroup.setTag(null);


        view.setTag(R.id.dataBinding, this);
        mCallback5 = new ClickListener(this, 2);
        mCallback6 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        int ancillaryStateCheckedButtonId = 0;
        DistanceUnitItem ancillaryState = radioState;
        // 25 = 16 | 8 | 1, so full invalidation, a field-45 change or a new item rereads the
        // checked id. With a null item the id stays 0.
        if ((dirtyFlags & 25L) != 0) {

            if (ancillaryState != null) {


                ancillaryStateCheckedButtonId = ancillaryState.checkedButtonId;
            }
        }

        // The click listeners only need attaching once, on full invalidation.
        if ((dirtyFlags & 16L) != 0) {

            this.firstButton.setOnClickListener(mCallback6);
            this.secondButton.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 25L) != 0) {


            RadioGroupBindingAdapter.setCheckedButton(radioGroup, ancillaryStateCheckedButtonId);
        }
    }

    @Override
    public void setItem(DistanceUnitItem item) {
        // Observed as field 0, so a new checkedButtonId reaches the group.
        updateRegistration(0, item);
        this.radioState = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setKilometers(PlainState.Initial kilometers) {
        // The options are read when a button is clicked, so storing the value here is enough for
        // the next click to use it.
        this.firstOption = kilometers;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
    }

    @Override
    public void setMiles(PlainState.Done miles) {
        this.secondOption = miles;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelRadioState((DistanceUnitItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelRadioState(DistanceUnitItem viewModelRadioState, int fieldId) {
        // Field id 0 is a whole-object change and 45 is one specific field, and both bits fall
        // inside mask 25. Example: the item reports field 45, bit 0x8 is set, and the next pass
        // calls setCheckedButton with the current checkedButtonId. Other ids return false and
        // cause no pass.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 45) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            // Source 2 is the second button's callback and stores secondOption on the item; with a
            // null item the click is ignored.
            case 2: {
                DistanceUnitItem radioState = this.radioState;

                PlainState.Done settingsB = this.secondOption;

                // viewModel != null
                boolean viewModelJavaLangObjectNull = (radioState) != (null);
                if (viewModelJavaLangObjectNull) {


                    radioState.setDistanceUnit(settingsB);
                }
                break;
            }
            // Source 1 comes from the first button and stores firstOption in the same way.
            case 1: {
                DistanceUnitItem radioState = this.radioState;

                PlainState.Initial settingsA = this.firstOption;

                // viewModel != null
                boolean viewModelJavaLangObjectNull = (radioState) != (null);
                if (viewModelJavaLangObjectNull) {


                    radioState.setDistanceUnit(settingsA);
                }
                break;
            }
        }
    }
}
