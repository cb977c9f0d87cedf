/*
 * Binds a ChoiceSwitchItem to a row made of a frame, an icon, a label and a switch. Changes to the
 * item arrive through slot 0 and set dirty bits. executeBindings reapplies the title, icon and
 * listeners when the item itself changes, and reapplies the checked state on any change. Two small
 * listener classes send user input back to the item: a tap on the frame pushes into toggleClicks,
 * and a switch change pushes the new state into checkedState. Both listener objects are created
 * once and pointed at the current item on each rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brinobex.businessapp.R;

import kotlin.Unit;

import app.charging.items.ChoiceSwitchItem;
import app.resources.drawable.DrawableSpec;
import app.ext.common.CommonExtensionsKt;

public class SwitchItemBindingImpl extends SwitchBinding {

    /**
     * Reused across rebinds with only its item replaced, so the frame keeps a single listener
     * instance.
     */
    public ClickListener mClickListener;
    public CheckedChangeListener mCheckedChangeListener;
    /**
     * 0x1 is the item, 0x2 its property with fieldId 54, and 0x4 a full rebind.
     */
    public long mDirtyFlags = -1L;
    public final FrameLayout frameView;
    public final ImageView imageView;
    public final TextView labelView;

    public SwitchItemBindingImpl(DataBindingComponent bindingComponent, View root) {
         // Four tagged views: the switch at index 3 goes to the base class, and the others are
         // kept here.
         this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private SwitchItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
         super(bindingComponent, root, 1
             , (Switch) bindings[3]
             );
         this.frameView = (FrameLayout) bindings[0];
         this.frameView.setTag(null);
         this.imageView = (ImageView) bindings[1];
         this.imageView.setTag(null);
         this.labelView = (TextView) bindings[2];
         this.labelView.setTag(null);
         this.switchView.setTag(null);
         root.setTag(R.id.dataBinding, this);
         invalidateAll();
    }

    @Override
    public void setViewModel(ChoiceSwitchItem ViewModel) {
        // Registers the item in slot 0 so its notifications reach onFieldChange; any earlier item
        // is unregistered.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(86);
        requestRebind();
    }

     @Override
     public void executeBindings() {
         long dirtyFlags;
         synchronized(this) {
             dirtyFlags = this.mDirtyFlags;
             this.mDirtyFlags = 0;
         }
         ChoiceSwitchItem viewModelValue = this.viewModel;
         boolean checked = false;
         // 0x7 is any bit, and the checked state is read for each of them.
         long viewModelFlags = dirtyFlags & 0x7L;
         ClickListener clickListener;
         CheckedChangeListener checkedChangeListener;
         int iconVisibility;
         String title;
         DrawableSpec icon;
         if (viewModelFlags != 0) {
                 // 0x5 is the item bit or a full rebind; a change to property 54 alone (0x2) skips
                 // this branch and leaves the listeners, icon and title as they are.
                 if ((dirtyFlags & 0x5L) != 0 && viewModelValue != null) {
                         clickListener = mClickListener;
                         if (clickListener == null) {
                                 clickListener = new ClickListener();
                                 mClickListener = clickListener;
                         }
                         // The listener reads its item when an event fires, so setting it here
                         // routes later taps to the newly bound item.
                         clickListener.item = viewModelValue;
                         checkedChangeListener = mCheckedChangeListener;
                         if (checkedChangeListener == null) {
                                 checkedChangeListener = new CheckedChangeListener();
                                 mCheckedChangeListener = checkedChangeListener;
                         }
                         checkedChangeListener.item = viewModelValue;
                         iconVisibility = viewModelValue.iconVisibility;
                         title = viewModelValue.title;
                         icon = viewModelValue.icon;
                 } else {
                         // With a null item both listeners become null and are cleared from the
                         // views below.
                         clickListener = null;
                         checkedChangeListener = null;
                         title = null;
                         icon = null;
                         iconVisibility = 0;
                 }
                 if (viewModelValue != null) {
                         // Reads the current value of checkedState; this also runs for the 0x2
                         // bit, so a change there reaches the switch.
                         checked = (Boolean) viewModelValue.checkedState.getValue();
                 }
         } else {
                 clickListener = null;
                 checkedChangeListener = null;
                 title = null;
                 icon = null;
                 iconVisibility = 0;
         }
         if ((dirtyFlags & 0x5L) != 0) {
                 this.frameView.setOnClickListener(clickListener);
                 this.imageView.setVisibility(iconVisibility);
                 CommonExtensionsKt.setImageFromDrawableSpec(this.imageView, icon);
                 TextViewBindingAdapter.setText(this.labelView, title);
                 CompoundButtonBindingAdapter.setListeners(this.switchView, checkedChangeListener, null);
         }
         if (viewModelFlags != 0) {
                 // Example: a notification with fieldId 54 sets 0x2; 0x2 & 0x5 is 0 but 0x2 & 0x7
                 // is not, so only this call runs.
                 CompoundButtonBindingAdapter.setChecked(this.switchView, checked);
         }
     }
     @Override
     public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
         switch(localFieldId) {
             case 0 :
                 return onChangeViewModel((ChoiceSwitchItem) object, fieldId);
         }
         return false;
     }
    private boolean onChangeViewModel(ChoiceSwitchItem viewModel, int fieldId) {
        // fieldId 0 means the whole item changed and maps to the same bit as setViewModel.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 54) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (86 == variableId) {
            setViewModel((ChoiceSwitchItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is in both masks, so a full rebind redoes every update.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Installed on the switch; its item must be set before the first change, which executeBindings
     * does whenever an item is bound.
     */
    public static class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        public ChoiceSwitchItem item;
        @Override
        public void onCheckedChanged(CompoundButton button, boolean checked) {
            this.item.checkedState.accept(checked);
        }
    }
    /**
     * Installed on the frame; a tap emits Unit into the item's toggleClicks and does not flip the
     * switch itself.
     */
    public static class ClickListener implements View.OnClickListener {
        public ChoiceSwitchItem item;
        @Override
        public void onClick(View view) {
            this.item.toggleClicks.accept(Unit.INSTANCE);
        }
    }
}
