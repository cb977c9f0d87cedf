/*
 * Implements FlagSource on top of the user repository's logged-in stream. stream() passes that
 * stream, the guard and the name IsLoggedInImpl to g.d.a.a.a.I and returns the result, so each
 * call builds a new chain over the same repository stream.
 */
package app.session;

import app.account.FlagSource;
import app.subscription.countries.UserRepository;
import app.guard.SubscriptionGuard;
import io.reactivex.Observable;
import x1.m.b.i;

public final class UserLoggedInChecker implements FlagSource {
    public final UserRepository userRepository;
    public final SubscriptionGuard checkThread;

    public UserLoggedInChecker(UserRepository userRepository, SubscriptionGuard checkThread) {
        i.d(userRepository, "userRepository");
        i.d(checkThread, "checkThread");
        this.userRepository = userRepository;
        this.checkThread = checkThread;
    }

    @Override
    public Observable<Boolean> stream() {
        Observable<Boolean> observable = this.userRepository.observeLoggedIn();
        return g.d.a.a.a.I(this.checkThread, "IsLoggedInImpl", observable, "userRepository.read()\n  \u2026Thread(\"IsLoggedInImpl\"))");
    }
}
