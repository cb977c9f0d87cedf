/*
 * Consumer that runs after an unsubscribe. It ignores the emitted value and only calls the static
 * clearExistingSession with the repository it holds.
 */
package app.repository;

import io.reactivex.functions.Consumer;

/**
 * Once the backend has dropped the session-state subscription, forgets its saved id so that the
 * next subscribe creates a new one.
 */
public final class ClearConsumer<T> implements Consumer<T> {
    public final PushSubscriptionRepository repository;

    public ClearConsumer(PushSubscriptionRepository repository) {
        this.repository = repository;
    }

    @Override
    public void accept(T unsubscribedId) {
        PushSubscriptionRepository.clearExistingSession(repository);
    }
}
