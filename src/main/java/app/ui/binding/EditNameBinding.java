/*
 * Binds a name-entry layout made of an edit text, a save button and a label, with the
 * add-charge-token view model as the presenter. setPresenter, or setVariable with id 86, stores
 * the presenter, sets bit 1 and requests a rebind; invalidateAll sets bit 2. On rebind the button
 * gets its save label only on bit 2. On either bit, a single NameTextWatcher is retargeted to the
 * presenter and installed on the edit text. Each text change then posts one event to the
 * presenter, chosen by the length of the text.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.addtoken.viewmodel.AddChargeTokenViewModel;
import com.brinobex.businessapp.R;
import com.brinobex.ui_components.views.HcPrimaryButtonView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class EditNameBinding extends EditTextBinding3 {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The label with id textView10 has no expression, so it is found through this map at slot
        // 3.
        sViewsWithIds.put(R.id.textView10, 3);
    }
    // views
    @NonNull
    public final LinearLayout container;
    // variables
    public long dirtyFlags = -1;
    public EditNameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 root, 1 edit text, 2 button, 3 label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private EditNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (HcPrimaryButtonView) bindings[2]
        , (EditText) bindings[1]
        , (TextView) bindings[3]
        );
        this.primaryButton.setTag(null);
        this.editText.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPresenter(@Nullable final AddChargeTokenViewModel presenter) {
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        @Nullable final AddChargeTokenViewModel presenter = this.presenter;
        // Stays null when no presenter is bound.
        NameTextWatcher presenterNameTextViewAddTextChangedEditTextTextAfterTextChangedCom = null;

        if ((dirtyFlags & 3) != 0) {


            if (presenter != null) {
                presenterNameTextViewAddTextChangedEditTextTextAfterTextChangedCom = mPresenterNameTextViewAddTextChangedEditTextTextAfterTextChangedCom;
                if (presenterNameTextViewAddTextChangedEditTextTextAfterTextChangedCom == null) {
                    presenterNameTextViewAddTextChangedEditTextTextAfterTextChangedCom = new NameTextWatcher();
                    mPresenterNameTextViewAddTextChangedEditTextTextAfterTextChangedCom = presenterNameTextViewAddTextChangedEditTextTextAfterTextChangedCom;
                }
                presenterNameTextViewAddTextChangedEditTextTextAfterTextChangedCom.value = presenter;
            }
        }
        // Bit 2 is set only by invalidateAll, so the static label is written once per full rebind
        // and not on presenter changes.
        if ((dirtyFlags & 2) != 0) {

            app.addtoken.views.ViewExtensions.setText(this.primaryButton, R.string.hc_save);
        }
        if ((dirtyFlags & 3) != 0) {
            // Only the on-text-changed callback is given; with a null presenter all callbacks are
            // null, so the adapter removes the watcher it installed earlier and adds none.
            TextViewBindingAdapter.setTextWatcher(this.editText, null, presenterNameTextViewAddTextChangedEditTextTextAfterTextChangedCom, null, null);
        }
    }

    public static class NameTextWatcher implements TextViewBindingAdapter.OnTextChanged{
        public AddChargeTokenViewModel value;
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            AddChargeTokenViewModel viewModel = this.value;
            // names with fewer than three characters emit a different event
            boolean nameValid = true;
            boolean notEmpty = !(arg0.length() == 0);
            // For example "ab" (length 2) posts ShowMessage and "abc" posts NavigateBack; an empty
            // text also posts ShowMessage, since its length is below 3 as well.
            if (!notEmpty || arg0.length() < 3) {
                nameValid = false;
            }
            if (nameValid) {
                viewModel.mutableEvent.postValue(AddChargeTokenViewModel.AddTokenEvent.NavigateBack.INSTANCE);
            } else {
                viewModel.mutableEvent.postValue(AddChargeTokenViewModel.AddTokenEvent.ShowMessage.INSTANCE);
            }
        }
    }
    /**
     * Cached watcher reused across rebinds; its value field is overwritten each time a presenter
     * is bound.
     */
    public EditNameBinding.NameTextWatcher mPresenterNameTextViewAddTextChangedEditTextTextAfterTextChangedCom;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (86 == variableId) {
            setPresenter((AddChargeTokenViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
