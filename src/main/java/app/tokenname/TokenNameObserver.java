/*
 * Observer that sets the token name edit dialog's text field and submit button from
 * EditChargeTokenViewModel events. Idle enables both, Failed keeps the field editable but disables
 * the button, and Busy locks the field while the button shows loading. The binding is fetched
 * through requireBinding in each branch, and other events, null included, leave the views as they
 * are.
 */
package app.tokenname;

import android.widget.EditText;

import androidx.lifecycle.Observer;

import app.tokenname.di.EditChargeTokenViewModel;

import com.brinobex.presentation.hc.token_name.EditTokenNameDialogFragment;
import com.brinobex.ui_components.views.HcPrimaryButtonView;

import kotlin.jvm.internal.Intrinsics;

public final class TokenNameObserver<T> implements Observer<EditChargeTokenViewModel.EditChargeTokenEvent> {
    public final EditTokenNameDialogFragment fragment;

    public TokenNameObserver(EditTokenNameDialogFragment editTokenNameDialogFragment) {
        this.fragment = editTokenNameDialogFragment;
    }

    public final void onChanged(EditChargeTokenViewModel.EditChargeTokenEvent editChargeTokenEvent) {
        if (Intrinsics.areEqual(editChargeTokenEvent, EditChargeTokenViewModel.EditChargeTokenEvent.Idle.INSTANCE)) {
            EditText textInputEditText = EditTokenNameDialogFragment.requireBinding(this.fragment).textField;
            Intrinsics.checkNotNullExpressionValue(textInputEditText, "binding.edtTokenName");
            // The field is re-enabled here because a Busy event disables it.
            textInputEditText.setEnabled(true);
            EditTokenNameDialogFragment.requireBinding(this.fragment).submitButton.setState(HcPrimaryButtonView.ButtonState.EnabledState.INSTANCE);
        } else if (Intrinsics.areEqual(editChargeTokenEvent, EditChargeTokenViewModel.EditChargeTokenEvent.Failed.INSTANCE)) {
            EditText textInputEditText2 = EditTokenNameDialogFragment.requireBinding(this.fragment).textField;
            Intrinsics.checkNotNullExpressionValue(textInputEditText2, "binding.edtTokenName");
            textInputEditText2.setEnabled(true);
            // After a failure the name can be edited again, but the button stays disabled until
            // another event changes it.
            EditTokenNameDialogFragment.requireBinding(this.fragment).submitButton.setState(HcPrimaryButtonView.ButtonState.DisabledState.INSTANCE);
        } else if (Intrinsics.areEqual(editChargeTokenEvent, EditChargeTokenViewModel.EditChargeTokenEvent.Busy.INSTANCE)) {
            EditText textInputEditText3 = EditTokenNameDialogFragment.requireBinding(this.fragment).textField;
            Intrinsics.checkNotNullExpressionValue(textInputEditText3, "binding.edtTokenName");
            // During Busy the field is disabled, so the name cannot change while the button shows
            // its loading state.
            textInputEditText3.setEnabled(false);
            EditTokenNameDialogFragment.requireBinding(this.fragment).submitButton.setState(HcPrimaryButtonView.ButtonState.LoadingState.INSTANCE);
        }
    }
}
