/*
 * Moves the reset password navigation forward from a Placeholder state. Empty goes to email
 * verification, Hidden goes through verification on to password creation, and Unknown finishes the
 * activity.
 */
package app.ui.observers;

import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;
import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.activity.ResetPasswordActivity;

import app.business.details.Placeholder;

public final class ResetPasswordStateObserver<T> implements Observer {
    public final ResetPasswordActivity activity;

    @Override
    public void onChanged(Object o) {
        Placeholder state = (Placeholder) o;
        // Looked up on every change, from the nav host fragment in the activity's layout.
        androidx.navigation.NavController navController = Navigation.findNavController(this.activity, R.id.nav_host_fragment);
        x1.m.b.i.c(navController, "Navigation.findNavContro\u2026, R.id.nav_host_fragment)");
        if (state instanceof Placeholder.Empty) {
            navController.navigate(R.id.action_resetPasswordEnterEmailFragment_to_resetPasswordVerifyEmailFragment, null, null);
        } else if (state instanceof Placeholder.Hidden) {
            // Order matters: the second action starts from the verify-email destination, which
            // only the first navigate reaches.
            navController.navigate(R.id.action_resetPasswordEnterEmailFragment_to_resetPasswordVerifyEmailFragment, null, null);
            navController.navigate(R.id.action_resetPasswordVerifyEmailFragment_to_resetPasswordCreatePasswordFragment, null, null);
        } else if (state instanceof Placeholder.Unknown) {
            this.activity.finish();
        }

    }

    public ResetPasswordStateObserver(ResetPasswordActivity activity) {
        this.activity = activity;
    }
}
