/*
 * Reacts to each PrintedNumberStatus for AddChargeCardFragment by first resetting the form's error
 * UI, then applying the display for that status. Every call hides the error text below the input
 * and the not-supported container, shows the next button's action view, closes the error presenter
 * and clears the input layout's error flag. Each status therefore starts from the same baseline.
 * The instanceof chain then picks one branch, and a status matching none of the listed types
 * leaves only that baseline.
 */
package app.addbankaccount;

import android.view.View;
import android.widget.TextView;
import androidx.lifecycle.Observer;

import app.presentation.Navigator;
import app.business.details.PrintedNumberStatus;
import app.business.details.PrintedNumberStatus.Empty;
import app.business.details.PrintedNumberStatus.Hidden;
import app.business.details.PrintedNumberStatus.Invalid;
import app.business.details.PrintedNumberStatus.NotSupported.OthersNotSupportedStatus;
import app.business.details.PrintedNumberStatus.NotSupported.ShellNotSupportedStatus;
import app.business.details.PrintedNumberStatus.ShellAlreadyInUser;
import app.business.details.PrintedNumberStatus.UnknownErrorStatus;
import x1.m.b.i;

public final class AccountStateObserver<T> implements Observer {
    /**
     * Fragment whose binding, error presenter and helper methods this observer drives; it is held
     * for the observer's whole lifetime.
     */
    public final AddChargeCardFragment owner;

    public AccountStateObserver(AddChargeCardFragment addChargeCardFragment) {
        this.owner = addChargeCardFragment;
    }

    @Override
    public void e(Object t) {
        // The observer is registered untyped, so the value is cast here; a value of any other type
        // fails with ClassCastException before any view changes.
        PrintedNumberStatus printedNumberStatus = (PrintedNumberStatus) t;
        // Each read of owner.binding is guarded by a null check whose branch ends in throw null,
        // so a status delivered before the view binding exists fails instead of silently skipping
        // updates.
        if (owner.binding == null) {
            i.g("binding");
            throw null;
        }
        View view = owner.binding.txtErrorBellow;
        i.c(view, "binding.txtErrorBellow");
        // 8 is View.GONE; the reset hides the error text until a branch below shows an error
        // again.
        view.setVisibility(8);
        if (owner.binding == null) {
            i.g("binding");
            throw null;
        }
        View view2 = owner.binding.notSupportedContainer;
        i.c(view2, "binding.notSupportedContainer");
        view2.setVisibility(8);
        if (owner.binding == null) {
            i.g("binding");
            throw null;
        }
        View view3 = owner.binding.nextButton.viewAction;
        i.c(view3, "binding.nextButton.viewAction");
        // 0 is View.VISIBLE; the next button's action view is restored for every status, whatever
        // the previous one hid.
        view3.setVisibility(0);
        ((Navigator) owner.errorPresenter.getValue()).close();
        if (owner.binding == null) {
            i.g("binding");
            throw null;
        }
        owner.binding.inputLayout.setError(false);
        // Empty only switches the input layout to its load state on top of the reset.
        if (printedNumberStatus instanceof Empty) {
            AddChargeCardFragment.getBinding(owner).inputLayout.setLoadState();
        } else if (printedNumberStatus instanceof Hidden) {
            // Hidden clears any validation message and dismisses the keyboard.
            owner.setValidationError(null);
            owner.hideKeyboard();
        } else if (printedNumberStatus instanceof Invalid) {
            owner.setValidationError(((Invalid) printedNumberStatus).message);
        } else if (printedNumberStatus instanceof OthersNotSupportedStatus) {
            // Unlike Invalid, this branch also hides the keyboard and fills messageText with the
            // separate not-supported message, next to the field error.
            owner.hideKeyboard();
            OthersNotSupportedStatus othersNotSupportedStatus = (OthersNotSupportedStatus) printedNumberStatus;
            owner.setValidationError(othersNotSupportedStatus.message);
            String messageNotSupported = othersNotSupportedStatus.messageNotSupported;
            if (owner.binding == null) {
                i.g("binding");
                throw null;
            }
            TextView textView = owner.binding.messageText;
            i.c(textView, "binding.messageText");
            textView.setText(messageNotSupported);
        } else if (printedNumberStatus instanceof ShellNotSupportedStatus) {
            ShellNotSupportedStatus shellNotSupportedStatus = (ShellNotSupportedStatus) printedNumberStatus;
            AddChargeCardFragment.showError(owner, shellNotSupportedStatus.message, shellNotSupportedStatus.notSupportedMessage);
        } else if (printedNumberStatus instanceof ShellAlreadyInUser) {
            ShellAlreadyInUser shellAlreadyInUser = (ShellAlreadyInUser) printedNumberStatus;
            AddChargeCardFragment.showError(owner, shellAlreadyInUser.message, shellAlreadyInUser.notSupportedMessage);
        } else if (printedNumberStatus instanceof UnknownErrorStatus) {
            // The input goes to its nothing state and the message goes to the error presenter,
            // which the reset at the top closes again when the next status arrives.
            AddChargeCardFragment.getBinding(owner).inputLayout.setNothingState();
            ((Navigator) owner.errorPresenter.getValue()).navigateTo(((UnknownErrorStatus) printedNumberStatus).message);
        }
    }
}
