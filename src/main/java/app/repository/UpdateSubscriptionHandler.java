/*
 * A Consumer of errors that reacts only to UnknownSessionState and never throws itself. The stream
 * that calls it decides what then happens to the error.
 */
package app.repository;

import app.backend.api2.SessionStateApi;

import io.reactivex.functions.Consumer;

/**
 * When updating the interests finds that the backend no longer knows the saved session-state
 * subscription, forgets its id so that the next subscribe creates a new one. The error is passed
 * on.
 */
public final class UpdateSubscriptionHandler<T extends Throwable> implements Consumer<T> {
    public final PushSubscriptionRepository repository;

    public UpdateSubscriptionHandler(PushSubscriptionRepository repository) {
        this.repository = repository;
    }

    @Override
    public void accept(T error) {
        // Any other error, such as a network failure, leaves the saved subscription id in place.
        if (error instanceof SessionStateApi.UnknownSessionState) {
            PushSubscriptionRepository.clearExistingSession(repository);
        }
    }
}
