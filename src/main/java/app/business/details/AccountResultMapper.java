/*
 * Updates the view model's loading state from an account result and then passes that same result
 * on.
 */
package app.business.details;

import app.account.EmailResult;
import app.charging.items.ActionViewModel;

import io.reactivex.functions.Function;

public final class AccountResultMapper<T, R> implements Function<EmailResult, io.reactivex.Single<EmailResult>> {
    public final ActionViewModel viewModel;

    public AccountResultMapper(ActionViewModel actionViewModel) {
        this.viewModel = actionViewModel;
    }

    @Override
    public io.reactivex.Single<EmailResult> apply(EmailResult obj) {
        EmailResult emailResult = (EmailResult) obj;
        // The flag is true only for EmailSuccess. The result is emitted only after the loading
        // update completes, and if that update fails, its error replaces the result.
        return this.viewModel.updateLoadingState(emailResult instanceof EmailResult.EmailSuccess).andThen(new io.reactivex.internal.operators.single.SingleJust<>(emailResult));
    }
}
