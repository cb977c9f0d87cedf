/*
 * Binds a form with an input field, a primary button and a link button to a
 * ChargePointAuthViewModel. setViewModel stores the model, marks dirty bit 0x1 and requests a
 * rebind, while invalidateAll marks 0x2. executeBindings copies and clears the flags under the
 * lock and sets the two fixed button titles only on 0x2. On either bit it hands the model to one
 * reused ChargePointTextWatcher attached to the input. From then on each text change posts a login
 * or a settings event to the view model, depending on the typed length.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brinobex.businessapp.R;
import com.brinobex.ui_components.views.HcLinkButtonView;
import com.brinobex.ui_components.views.HcPrimaryButtonView;

import java.util.Objects;

import app.galrizo.viewmodel.ChargePointAuthViewModel;
import support.outline.OutlineSupport;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ChargePointFormBinding extends ButtonFormBinding {
        public static final SparseIntArray sViewsWithIds;
        static {
            sViewsWithIds = new SparseIntArray();
            // Views that have an id but no binding expression get fixed slots 4 and 5 in the array
            // that mapBindings returns, after slots 0 to 3 for the root and the bound views.
            sViewsWithIds.put(R.id.txt_message, 4);
            sViewsWithIds.put(R.id.textView10, 5);
        }
        public final LinearLayout rootLayout;
        // dirty flag
        public long mDirtyFlags = -1L;
        public ChargePointFormBinding(DataBindingComponent bindingComponent, View root) {
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
        }
        private ChargePointFormBinding(DataBindingComponent bindingComponent, View root, Object[] object_ary) {
            super(bindingComponent, root, 0,
             (HcPrimaryButtonView) object_ary[3],
             (HcLinkButtonView) object_ary[2],
             (EditText) object_ary[1],
             (TextView) object_ary[5],
             (TextView) object_ary[4]
            );
            this.primaryButton.setTag(null);
            this.linkButton.setTag(null);
            this.input.setTag(null);
            this.rootLayout = (LinearLayout) object_ary[0];
            this.rootLayout.setTag(null);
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
        public void setViewModel(ChargePointAuthViewModel ViewModel) {
            // The field is assigned before the flag is set, so the rebind that follows reads the
            // new model.
            this.viewModel = ViewModel;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Variable id 86 is the same id that setVariable accepts for the view model.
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
            ChargePointAuthViewModel ViewModel = viewModel;
            ChargePointFormBinding.ChargePointTextWatcher viewModelValueWatcher = null;
            // Without a view model no watcher is touched, so viewModelValueWatcher stays null for
            // the attach step below.
            if ((dirtyFlags & 0x3L) != 0 && ViewModel != null) {
                // the watcher is created once and reused for every later view model
                viewModelValueWatcher = watcher;
                if (viewModelValueWatcher == null) {
                    viewModelValueWatcher = new ChargePointTextWatcher();
                    watcher = viewModelValueWatcher;
                }
                viewModelValueWatcher.value = ViewModel;
            }
            if ((dirtyFlags & 0x2L) != 0) {
                {
                    OutlineSupport.setTitleFromRes(this.primaryButton, R.string.hc_onb_carrousel_2_activate_charge_point);
                    this.linkButton.setTitle(this.linkButton.getResources().getString(R.string.hc_cp_onb_couldnt_find_id));
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                {
                    // The adapter swaps out the watcher it attached on an earlier pass. With a
                    // null view model every listener argument is null, so the input is left
                    // without a watcher.
                    TextViewBindingAdapter.setTextWatcher(this.input, null, viewModelValueWatcher, null, null);
                }
            }
        }
        /**
         * Forwards text changes to whichever view model was bound last. value must be set before
         * the first change, because requireNonNull throws otherwise.
         */
        public static class ChargePointTextWatcher implements TextViewBindingAdapter.OnTextChanged {
            public ChargePointAuthViewModel value;
            @Override
            public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
                ChargePointAuthViewModel viewModel = value;
                Objects.requireNonNull(viewModel);
                x1.m.b.i.d(s, "s");
                // Both tests amount to a length under five: for example, 1234 posts ShowLogin and
                // 12345 posts ShowSettings.
                if (s.length() == 0 || s.length() < 5) {
                    viewModel.mutableEvent.postValue(ChargePointAuthViewModel.AuthEvent.ShowLogin.INSTANCE);
                    return;
                }
                viewModel.mutableEvent.postValue(ChargePointAuthViewModel.AuthEvent.ShowSettings.INSTANCE);
            }        }
        public ChargePointFormBinding.ChargePointTextWatcher watcher;
    

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (86 == variableId) {
            setViewModel((ChargePointAuthViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
