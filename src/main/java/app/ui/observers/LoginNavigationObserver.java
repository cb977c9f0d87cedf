/*
 * Turns password-reset actions on the login screen into navigation. Dismiss puts a fresh login
 * fragment back in the container, and a reset request opens the reset-password screen with the
 * email when one is known. Confirmed finishes the login screen with RESULT_OK. Other actions are
 * ignored.
 */
package app.ui.observers;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.brinobex.presentation.mobile.activity.LoginActivity;
import com.brinobex.presentation.mobile.activity.ResetPasswordActivity;

import app.addbankaccount.LoginFragment;
import app.business.details.PasswordResetContract;
import app.time.duration.Email;

public final class LoginNavigationObserver<T> implements Observer<PasswordResetContract.ResetPasswordAction> {
    public final LoginActivity activity;

    public LoginNavigationObserver(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onChanged(PasswordResetContract.ResetPasswordAction resetPasswordAction) {
        // A new shower is built on each change; it holds only this observer, so nothing carries
        // over between calls.
        LoginFragmentShower loginFragmentShower = new LoginFragmentShower(this);
        if (resetPasswordAction instanceof PasswordResetContract.ResetPasswordAction.Dismiss) {
            loginFragmentShower.showFragment(new LoginFragment(), false);
            return;
        }
        if (resetPasswordAction instanceof PasswordResetContract.ResetPasswordAction.ResetPasswordRequest) {
            LoginActivity loginActivity = this.activity;
            Email email = ((PasswordResetContract.ResetPasswordAction.ResetPasswordRequest) resetPasswordAction).email;
            Intent intent = new Intent(loginActivity, ResetPasswordActivity.class);
            // Without an email the extra is left out rather than set to null.
            if (email != null) {
                intent.putExtra("com.brinobex.presentation.mobile.activity.EXTRA_EMAIL", email.value);
            }
            this.activity.startActivity(intent);
        } else if (resetPasswordAction instanceof PasswordResetContract.ResetPasswordAction.Confirmed) {
            this.activity.setResult(-1);
            this.activity.finish();
        }
    }
}
