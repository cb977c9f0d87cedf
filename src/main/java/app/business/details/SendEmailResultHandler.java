/*
 * Kotlin one-argument callback that maps the Toggle result to exactly one posted LiveData value on
 * the view model.
 */
package app.business.details;

import app.account.Toggle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Routes the answer to a reset email request: sent moves the flow on to the verify-email step,
 * not sent shows the general error on the email step.
 */
public final class SendEmailResultHandler extends Lambda<Unit> implements Function1<Toggle, Unit> {
    public final AccountSetupViewModel viewModel;

    public SendEmailResultHandler(AccountSetupViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Toggle toggle) {
        // On goes to uiState; Off and any other Toggle go to events. postValue lets this run off
        // the main thread.
        if (toggle instanceof Toggle.On) {
            this.viewModel.uiState.postValue(Placeholder.Empty.INSTANCE);
        } else {
            this.viewModel.events.postValue(Confirmation.Confirmed.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
