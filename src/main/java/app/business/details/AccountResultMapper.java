package app.business.details;

import app.account.EmailResult;
import app.charging.items.ActionViewModel;

import io.reactivex.functions.Function;

/**
 * Updates the loading state (true on EmailSuccess), then emits the same email result.
 */
public final class AccountResultMapper<T, R> implements Function {
    public final ActionViewModel viewModel;

    public AccountResultMapper(ActionViewModel actionViewModel) {
        this.viewModel = actionViewModel;
    }

    @Override
    public Object apply(Object obj) {
        EmailResult emailResult = (EmailResult) obj;
        return this.viewModel.updateLoadingState(emailResult instanceof EmailResult.EmailSuccess).andThen(new io.reactivex.internal.operators.single.SingleJust<>(emailResult));
    }
}
