/*
 * Binds a card that holds a radio group of two buttons and two text rows to a
 * ChargePointAccessItem. The group's checked button follows viewModel.checkedButtonId. Each of the
 * four clickable views passes either selectedOption (Granted) or selectedItem (Payment) to
 * viewModel.setAccessPreference. Setters, property-change callbacks and the binding pass share
 * mDirtyFlags under synchronized(this). Setters OR in a bit and request a rebind, and
 * executeBindings takes a snapshot of the bits and clears them. Click handlers read the variable
 * fields when the click happens, so a new item or option needs no rebind to take effect.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.RadioGroupBindingAdapter;

import com.brinobex.businessapp.R;

import app.obrenex.ObreNexViewModel;
import app.charging.items.ChargePointAccessItem;
import app.ui.radio.ClickListener;

/**
 * Dirty bits: 0x1 means the model was replaced or changed all its properties, 0x2 the option, 0x4
 * the item, 0x8 model property 44, and 0x10 a full invalidation.
 */
public class RadioGroupBinding5 extends RadioGroupBaseBinding implements ClickListener.ClickHandler {

    // views
    @NonNull
    public final CardView mboundView0;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView5;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;

    /**
     * Passes no id table, so all six views, slots 0 to 5, are found by their binding tags.
     */
    public RadioGroupBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    // the views are mapped once and shared by the super call and the fields
    private RadioGroupBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 becomes firstButton, slot 2 becomes secondButton, and slot 1 becomes the group.
        // The 1 reserves one observable slot, which setViewModel fills.
        super(bindingComponent, root, 1
            , (RadioButton) bindings[4]
            , (RadioButton) bindings[2]
            , (RadioGroup) bindings[1]
            );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.radioGroup.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The ids map to onItemClick cases. secondButton gets id 1, mboundView3 gets 2,
        // firstButton gets 3, and mboundView5 gets 4. The field names do not follow the ids.
        this.mCallback2 = new app.ui.radio.ClickListener(this, 1);
        this.mCallback4 = new app.ui.radio.ClickListener(this, 2);
        this.mCallback5 = new app.ui.radio.ClickListener(this, 4);
        this.mCallback3 = new app.ui.radio.ClickListener(this, 3);
        invalidateAll();
    }

    /**
     * Called through onFieldChange when the registered model notifies. Field id 0 means all
     * properties changed and sets 0x1. Returning true lets the caller schedule a rebind.
     */
    private boolean onChangeViewModel(app.charging.items.ChargePointAccessItem ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x4, which no mask in executeBindings tests. The new value is only read when
     * firstButton or mboundView5 is clicked.
     */
    @Override
    public void setItem(@Nullable ObreNexViewModel.AccessStep.Payment Item) {
        this.selectedItem = Item;
        synchronized (this) { mDirtyFlags |= 0x4L; }
        notifyPropertyChanged(15);
        requestRebind();
    }

    /**
     * Sets bit 0x2, which is also never tested. The new value is only read when secondButton or
     * mboundView3 is clicked.
     */
    @Override
    public void setOption(@Nullable ObreNexViewModel.AccessStep.Granted Option) {
        this.selectedOption = Option;
        synchronized (this) { mDirtyFlags |= 0x2L; }
        notifyPropertyChanged(57);
        requestRebind();
    }

    /**
     * Order matters: updateRegistration moves the observer from the old model to the new one in
     * slot 0 before the field changes, so property changes on the new model reach
     * onChangeViewModel. Passing null only removes the registration.
     */
    @Override
    public void setViewModel(@Nullable ChargePointAccessItem ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) { mDirtyFlags |= 0x1L; }
        notifyPropertyChanged(86);
        requestRebind();
    }


    /**
     * Cases 1 and 2 pass selectedOption, and cases 3 and 4 pass selectedItem. Every case does
     * nothing while viewModel is null, and a null selection is passed on as is.
     */
    @Override
    public final void onItemClick(int id, android.view.View view) {
        switch(id) {
            // Comes from secondButton.
            case 1: {
                // localize variables for thread safety
                // viewModel
                app.charging.items.ChargePointAccessItem viewModel = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // selectedOption
                app.obrenex.ObreNexViewModel.AccessStep.Granted selectedOption = null;

                viewModel = this.viewModel;
                selectedOption = this.selectedOption;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.setAccessPreference(selectedOption);
                }
                break;
            }
            // Comes from the mboundView3 text row.
            case 2: {
                // localize variables for thread safety
                // viewModel
                app.charging.items.ChargePointAccessItem viewModel = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // selectedOption
                app.obrenex.ObreNexViewModel.AccessStep.Granted selectedOption = null;

                viewModel = this.viewModel;
                selectedOption = this.selectedOption;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.setAccessPreference(selectedOption);
                }
                break;
            }
            // Comes from firstButton.
            case 3: {
                // localize variables for thread safety
                // viewModel
                app.charging.items.ChargePointAccessItem viewModel = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // selectedItem
                app.obrenex.ObreNexViewModel.AccessStep.Payment selectedItem = null;

                viewModel = this.viewModel;
                selectedItem = this.selectedItem;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.setAccessPreference(selectedItem);
                }
                break;
            }
            // Comes from the mboundView5 text row.
            case 4: {
                // localize variables for thread safety
                // selectedItem
                app.obrenex.ObreNexViewModel.AccessStep.Payment selectedItem = null;
                // viewModel
                app.charging.items.ChargePointAccessItem viewModel = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModel = this.viewModel;
                selectedItem = this.selectedItem;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.setAccessPreference(selectedItem);
                }
                break;
            }
        }
    }

    /**
     * Example: after the constructor's invalidateAll, the bits are 0x10. 0x10 & 0x19 is non-zero,
     * so the checked id is read, and because viewModel is still null it stays 0. The 0x10 block
     * then attaches the four listeners, and setCheckedButton receives 0. A later setViewModel
     * gives 0x1, which only re-applies the checked id.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelCheckedButtonId = 0;
        // viewModel
        app.charging.items.ChargePointAccessItem viewModel = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModel = this.viewModel;


        // 0x19 combines 0x1, 0x8 and 0x10. A replaced model, a change to property 44 or a full
        // invalidation all re-read checkedButtonId.
        if ((dirtyFlags & 0x19L) != 0) {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                        // Falls back to 0 when there is no model.
                        viewModelCheckedButtonId = viewModel.checkedButtonId;
                }
        }

        // Listeners only need attaching once per full invalidation, because they read the
        // variables when clicked instead of capturing them.
        if ((dirtyFlags & 0x10L) != 0) {

                this.mboundView3.setOnClickListener(mCallback4);
                this.mboundView5.setOnClickListener(mCallback5);
                this.firstButton.setOnClickListener(mCallback3);
                this.secondButton.setOnClickListener(mCallback2);
        }
        // Applied after the listeners, using the id worked out above and the same mask.
        if ((dirtyFlags & 0x19L) != 0) {
            RadioGroupBindingAdapter.setCheckedButton(this.radioGroup, viewModelCheckedButtonId);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 15, 57 and 86 route to setItem, setOption and setViewModel. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (15 == variableId) {
            setItem((ObreNexViewModel.AccessStep.Payment) variable);
        }
        else if (57 == variableId) {
            setOption((ObreNexViewModel.AccessStep.Granted) variable);
        }
        else if (86 == variableId) {
            setViewModel((ChargePointAccessItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Replaces all bits with 0x10, which drives both blocks in executeBindings on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Only slot 0, the model registered by setViewModel, is observed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((app.charging.items.ChargePointAccessItem) observable, fieldId);
        }
        return false;
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
