/*
 * RxJava function that runs the button's loading update and then passes the toggle along. It
 * returns a Single, so it fits a flatMap step.
 */
package app.business.details;

import app.account.Toggle;
import app.charging.items.ActionViewModel;

import io.reactivex.Single;
import io.reactivex.functions.Function;

/**
 * Updates the send button's loading state (true when the reset email went out), then emits the
 * same result.
 */
public final class SendEmailStateUpdater<T, R> implements Function<Toggle, Single<Toggle>> {
    public final ActionViewModel button;

    public SendEmailStateUpdater(ActionViewModel button) {
        this.button = button;
    }

    @Override
    public Single<Toggle> apply(Toggle toggle) {
        // andThen emits the toggle only after the update completes; an error from the update ends
        // the chain instead.
        return this.button.updateLoadingState(toggle instanceof Toggle.On).andThen(Single.just(toggle));
    }
}
