/*
 * Routes each email check result of the add-account flow to the view model. Success posts
 * Unauthorized to the navigation events; each other listed result posts its own StateHolder
 * command to the view state: invalid to Open, unknown to Close, not found to Reset, taken to
 * Submit, checking to Clear. A null or unlisted result posts nothing, and postValue lets results
 * arrive from any thread.
 */
package app.business.details;

import app.account.EmailResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StepEventHandler extends Lambda<Unit> implements Function1<EmailResult, Unit> {
    public final /* synthetic */ AddAccountViewModel viewModel;

    public StepEventHandler(AddAccountViewModel addAccountViewModel) {
        super(1);
        this.viewModel = addAccountViewModel;
    }

    @Override
    public Unit invoke(EmailResult emailResult) {
        EmailResult emailResult2 = emailResult;
        if (emailResult2 instanceof EmailResult.EmailSuccess) {
            this.viewModel.getNavigationEvents().postValue(StateHolder.ScreenState.Unauthorized.INSTANCE);
        } else if (emailResult2 instanceof EmailResult.EmailInvalid) {
            this.viewModel.getViewState().postValue(StateHolder.Command.Open.INSTANCE);
        } else if (emailResult2 instanceof EmailResult.EmailUnknown) {
            this.viewModel.getViewState().postValue(StateHolder.Command.Close.INSTANCE);
        } else if (emailResult2 instanceof EmailResult.EmailNotFound) {
            this.viewModel.getViewState().postValue(StateHolder.Command.Reset.INSTANCE);
        } else if (emailResult2 instanceof EmailResult.EmailTaken) {
            this.viewModel.getViewState().postValue(StateHolder.Command.Submit.INSTANCE);
        } else if (emailResult2 instanceof EmailResult.EmailChecking) {
            this.viewModel.getViewState().postValue(StateHolder.Command.Clear.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
