/*
 * Rx consumer that records a reset_password analytics event named reset-password-password-set when
 * an EmailSuccess result arrives. Every other email result is ignored.
 */
package app.business.details;

import app.account.EmailResult;
import io.reactivex.functions.Consumer;

public final class PasswordResetSetTracker<T> implements Consumer {
   public final AccountSetupViewModel viewModel;

   public PasswordResetSetTracker(AccountSetupViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public void accept(Object value) {
      if ((EmailResult)value instanceof EmailResult.EmailSuccess) {
         this.viewModel.analytics.trackEvent("reset_password", "reset-password-password-set");
      }

   }
}
