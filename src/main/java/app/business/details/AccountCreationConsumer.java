/*
 * Turns the outcome of account creation into an analytics event on the given view model. An
 * EmailSuccess result logs the finished event, and every other result logs the terms error event.
 */
package app.business.details;

import app.account.EmailResult;

import io.reactivex.functions.Consumer;

public final class AccountCreationConsumer<T> implements Consumer<EmailResult> {
    public final AddAccountViewModel viewModel;

    public AccountCreationConsumer(AddAccountViewModel addAccountViewModel) {
        this.viewModel = addAccountViewModel;
    }

    @Override
    public void accept(EmailResult emailResult) {
        if (emailResult instanceof EmailResult.EmailSuccess) {
            this.viewModel.logAccountEvent("finished_account_creation");
        } else {
            this.viewModel.logAccountEvent("agree_to_terms_error");
        }
    }
}
