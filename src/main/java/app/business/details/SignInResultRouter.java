/*
 * Routes each EmailResult to the view model. Success emits a PasswordSet navigation event, and
 * failures emit a matching error event.
 */
package app.business.details;

import app.account.EmailResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SignInResultRouter extends Lambda<Unit> implements Function1<EmailResult, Unit> {
   public final AccountSetupViewModel viewModel;

   public SignInResultRouter(AccountSetupViewModel viewModel) {
      super(1);
      this.viewModel = viewModel;
   }

   @Override
   public Unit invoke(EmailResult result) {
      if (result instanceof EmailResult.EmailSuccess) {
         this.viewModel.navigationEvents.emit(ResetPasswordNavigation.PasswordSet.INSTANCE);
      } else if (!(result instanceof EmailResult.EmailInvalid) && !(result instanceof EmailResult.EmailUnknown)) {
         if (result instanceof EmailResult.EmailNotFound) {
            this.viewModel.errorEvents.emit(ResetPasswordError.NotFound.INSTANCE);
         } else if (result instanceof EmailResult.EmailTaken) {
            this.viewModel.errorEvents.emit(ResetPasswordError.Taken.INSTANCE);
         } else if (result instanceof EmailResult.EmailChecking) {
            this.viewModel.errorEvents.emit(ResetPasswordError.Checking.INSTANCE);
         }
      } else {
         this.viewModel.errorEvents.emit(ResetPasswordError.Invalid.INSTANCE);
      }

      return Unit.INSTANCE;
   }
}
