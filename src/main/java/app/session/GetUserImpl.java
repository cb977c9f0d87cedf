/*
 * Exposes one shared user stream, built once in the constructor. The logged-in flag is switched to
 * a user stream, which is replayed and reference-counted, and each subscriber is passed through
 * the guard.
 */
package app.session;

import app.account.GetUserUseCase;
import app.charging.session.User;
import app.guard.SubscriptionGuard;
import app.subscription.countries.CustomerDetailsRepository;
import app.subscription.countries.UserRepository;
import io.reactivex.Observable;
import io.reactivex.observables.ConnectableObservable;

/**
 * Default implementation of {@link GetUserUseCase}.
 */
public final class GetUserImpl implements GetUserUseCase {
    public final SubscriptionGuard checkThread;
    public final Observable<User> stream;

    public GetUserImpl(UserRepository userRepository, CustomerDetailsRepository customerDetailsRepository,
            SubscriptionGuard checkThread) {
        this.checkThread = checkThread;
        // replay(1) with refCount() lets all subscribers share one upstream subscription while any
        // are subscribed, and a subscriber joining while connected immediately receives the last
        // user emitted.
        ConnectableObservable connectable = userRepository.observeLoggedIn()
                .switchMap(new UserLoggedInMapper<>(customerDetailsRepository))
                .replay(1);
        stream = connectable.refCount();
    }

    @Override
    public Observable<User> getUser() {
        Observable<User> stream = this.stream;
        return stream.doOnSubscribe(checkThread.createGuard("GetUserImpl"));
    }
}
