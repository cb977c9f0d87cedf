/*
 * Binds a single EditText inside a FrameLayout to a SetupVehicleNameItem: the field shows the
 * item's name, and each edit is sent back to the item's nameRelay. setDetails stores the item and
 * sets dirty bit 0x1, and invalidateAll sets 0x2. On either bit, executeBindings writes the name
 * into the field and attaches one reused InputTextWatcher that points at the current item. The
 * item is not registered for property changes, so a later change to its name is not shown until
 * the next rebind.
 */
package app.ui.binding;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.brinobex.businessapp.R;

import java.util.Objects;

import app.charging.items.SetupVehicleNameItem;
import app.optional.Optional;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class EditTextBinding4 extends DetailsBinding {
        public final EditText editText;
        public final FrameLayout container;
        // dirty flag
        public long mDirtyFlags = -1L;
        public EditTextBinding4(DataBindingComponent bindingComponent, View root) {
            // Two slots are used, 0 for the container and 1 for the edit field, with no includes
            // and no untagged ids.
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
        }
        private EditTextBinding4(DataBindingComponent bindingComponent, View root, Object[] object_ary) {
            super(bindingComponent, root, 0);
            this.container = (FrameLayout) object_ary[0];
            this.container.setTag(null);
            this.editText = (EditText) object_ary[1];
            this.editText.setTag(null);
            root.setTag(R.id.dataBinding, this);
            invalidateAll();
        }
        @Override
        public void invalidateAll() {
            synchronized(this) {
                mDirtyFlags = 0x2L;
            }
            requestRebind();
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
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }
        @Override
        public void setDetails(SetupVehicleNameItem Details) {
            this.details = Details;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(86);
            requestRebind();
        }
        @Override
        public void executeBindings() {
            long dirtyFlags = 0;
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            SetupVehicleNameItem Details = details;
            java.lang.String DetailsNameJavaLangStringDetailsName = null;
            EditTextBinding4.InputTextWatcher detailsWatcher = null;
            // A null item leaves both the text and the watcher null, so the field is emptied and
            // left with no watcher.
            if ((dirtyFlags & 0x3L) != 0 && Details != null) {
                DetailsNameJavaLangStringDetailsName = Details.name;
                // the watcher is created once and reused for every later item
                detailsWatcher = this.detailsWatcher;
                if (detailsWatcher == null) {
                    detailsWatcher = new InputTextWatcher();
                    this.detailsWatcher = detailsWatcher;
                }
                detailsWatcher.value = Details;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                {
                    // The text is written before the watcher is swapped in. The adapter skips the
                    // write when the field already holds equal content.
                    TextViewBindingAdapter.setText(this.editText, DetailsNameJavaLangStringDetailsName);
                    // Only the after-change slot is used: as the third argument, the watcher fires
                    // once per edit, after the Editable has been updated.
                    TextViewBindingAdapter.setTextWatcher(this.editText, null, null, detailsWatcher, null);
                }
            }
        }
        public static class InputTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
            public SetupVehicleNameItem value;
            @Override
            public void afterTextChanged(Editable editable) {
                SetupVehicleNameItem dn = value;
                // Throws if value is still null, that is, if the watcher fires before any non-null
                // item has been bound.
                Objects.requireNonNull(dn);
                // empty text is passed on as an absent name
                Optional name = editable != null && editable.length() > 0 ? new Optional.Some<>(editable.toString())
                        : Optional.None.INSTANCE;
                dn.nameRelay.accept(name);
            }        }
        public EditTextBinding4.InputTextWatcher detailsWatcher;
    

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (86 == variableId) {
            setDetails((SetupVehicleNameItem) variable);
        } else {
            return false;
        }
        return true;
    }
}
