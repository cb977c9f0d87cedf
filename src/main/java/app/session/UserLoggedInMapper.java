/*
 * Used by the switchMap in GetUserImpl. A true flag gives a stream of customers built from
 * customer details, and false gives a single anonymous user. Because of the switchMap, a logout
 * disposes the details subscription.
 */
package app.session;

import app.charging.session.User;
import app.optional.Required;
import app.subscription.countries.CustomerDetailsRepository;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Maps the logged-in flag from the UserRepository to the user built from the {@link CustomerDetailsRepository}.
 */
public final class UserLoggedInMapper<T, R> implements Function {
    public final CustomerDetailsRepository customerDetailsRepository;

    @Override
    public Object apply(Object o) {
        Boolean isLoggedIn = (Boolean) o;
        Observable observable;
        if (isLoggedIn) {
            observable = customerDetailsRepository.read()
                    .map(MapToAccount.INSTANCE)
                    .startWith(new User.Customer(Required.Missing.INSTANCE))
                    .distinctUntilChanged();
        } else {
            User.AnonymousUser anonymousUser = User.AnonymousUser.INSTANCE;
            observable = Observable.just(anonymousUser);
        }
        return observable;
    }

    public UserLoggedInMapper(CustomerDetailsRepository customerDetailsRepository) {
        this.customerDetailsRepository = customerDetailsRepository;
    }
}
