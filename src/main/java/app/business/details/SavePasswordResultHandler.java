/*
 * Callback that maps each EmailResult from the password save to exactly one posted value: success
 * goes to uiState, and every failure goes to navigation.
 */
package app.business.details;

import app.account.EmailResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Routes the result of setting the new password: success ends the flow (the user is logged in by
 * then); an expired reset code, an invalid one and any other failure each get their own message
 * on the create-password step.
 */
public final class SavePasswordResultHandler extends Lambda<Unit> implements Function1<EmailResult, Unit> {
    public final AccountSetupViewModel viewModel;

    public SavePasswordResultHandler(AccountSetupViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(EmailResult result) {
        // postValue is used throughout, so the result may arrive on any thread; observers see it
        // later on the main thread.
        if (result instanceof EmailResult.EmailSuccess) {
            this.viewModel.uiState.postValue(Placeholder.Unknown.INSTANCE);
        } else if (result instanceof EmailResult.EmailChecking) {
            // CUSTOMER_EXPIRED_PASSWORD_RESET_CODE
            this.viewModel.navigation.postValue(LoadState.Error.INSTANCE);
        } else if (result instanceof EmailResult.EmailTaken) {
            // CUSTOMER_INVALID_PASSWORD_RESET_CODE
            this.viewModel.navigation.postValue(LoadState.Empty.INSTANCE);
        } else {
            // Every result that is neither success nor one of the two code errors, including any
            // other EmailResult kind, ends here with Idle.
            this.viewModel.navigation.postValue(LoadState.Idle.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
