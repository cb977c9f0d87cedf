package app.addtoken.ui;

import android.widget.EditText;
import androidx.lifecycle.Observer;

import app.addtoken.viewmodel.AddChargeTokenViewModel.AddTokenEvent;
import com.brinobex.presentation.hc.add_token.AddTokenNameDialogFragment;
import com.brinobex.ui_components.views.HcPrimaryButtonView;

import x1.m.b.i;

/**
 * Maps each add-token event to the enabled state of the name field and the submit button's state.
 * The name field's watcher posts NavigateBack for a valid name and ShowMessage for a short one.
 */
public final class AddTokenNameObserver<T> implements Observer {
    public final AddTokenNameDialogFragment fragment;

    public AddTokenNameObserver(AddTokenNameDialogFragment addTokenNameDialogFragment) {
        this.fragment = addTokenNameDialogFragment;
    }

    @Override
    public void onChanged(Object obj) {
        AddTokenEvent addTokenEvent = (AddTokenEvent) obj;
        if (i.a(addTokenEvent, AddTokenEvent.NavigateBack.INSTANCE)) {
            EditText editText = AddTokenNameDialogFragment.bindingOf(this.fragment).edtTokenName;
            i.c(editText, "binding.edtTokenName");
            editText.setEnabled(true);
            // A valid name leaves the field editable with the button enabled.
            AddTokenNameDialogFragment.bindingOf(this.fragment).submitButton.setState(HcPrimaryButtonView.ButtonState.EnabledState.INSTANCE);
        } else if (i.a(addTokenEvent, AddTokenEvent.ShowMessage.INSTANCE)) {
            EditText editText = AddTokenNameDialogFragment.bindingOf(this.fragment).edtTokenName;
            i.c(editText, "binding.edtTokenName");
            editText.setEnabled(true);
            // A short name keeps the field editable but disables the submit button.
            AddTokenNameDialogFragment.bindingOf(this.fragment).submitButton.setState(HcPrimaryButtonView.ButtonState.DisabledState.INSTANCE);
        } else if (i.a(addTokenEvent, AddTokenEvent.Close.INSTANCE)) {
            EditText editText = AddTokenNameDialogFragment.bindingOf(this.fragment).edtTokenName;
            i.c(editText, "binding.edtTokenName");
            // Close locks the field and shows the button as loading.
            editText.setEnabled(false);
            AddTokenNameDialogFragment.bindingOf(this.fragment).submitButton.setState(HcPrimaryButtonView.ButtonState.LoadingState.INSTANCE);
        }
    }
}
