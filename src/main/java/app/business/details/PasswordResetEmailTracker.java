/*
 * Rx consumer that records a reset_password analytics event named reset-password-email-sent
 * whenever a Toggle.On result arrives. Off and any other toggle value send nothing.
 */
package app.business.details;

import app.account.Toggle;
import io.reactivex.functions.Consumer;

public final class PasswordResetEmailTracker<T> implements Consumer {
   public final AccountSetupViewModel viewModel;

   public PasswordResetEmailTracker(AccountSetupViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public void accept(Object value) {
      Toggle toggle = (Toggle)value;
      if (toggle instanceof Toggle.On) {
         this.viewModel.analytics.trackEvent("reset_password", "reset-password-email-sent");
      } else {
         boolean off = toggle instanceof Toggle.Off;
      }

   }
}
