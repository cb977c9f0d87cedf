/*
 * Asks the user to confirm sign-out. Invoking it ignores its argument and shows a dialog built
 * from the view's context. The positive button starts logout through LogoutClickListener, and the
 * negative button only dismisses the dialog.
 */
package app.business.details;

import androidx.appcompat.app.AlertDialog;

import app.presentation.LoginView2;

import com.brinobex.businessapp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LogoutDialogAction extends Lambda implements Function1 {
    public final MoreViewModel owner;
    public final LoginView2 view;

    public LogoutDialogAction(MoreViewModel moreViewModel, LoginView2 loginView) {
        super(1);
        this.owner = moreViewModel;
        this.view = loginView;
    }

    @Override
    public Object invoke(Object obj) {
        new AlertDialog.Builder(this.view.getContext()).setMessage(R.string.logout_message).setPositiveButton(R.string.sign_out, new LogoutClickListener(this)).setNegativeButton(R.string.cancel, DismissClickListener.INSTANCE).show();
        return Unit.INSTANCE;
    }
}
