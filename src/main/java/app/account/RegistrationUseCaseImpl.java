/*
 * Forwards registration calls to UserRepository and attaches a SubscriptionGuard check to each
 * returned Single. Neither method does work when called; the repository call and the guard run
 * only when the caller subscribes.
 */
package app.account;

import app.guard.SubscriptionGuard;
import app.subscription.countries.UserRepository;
import app.time.duration.Email;

public final class RegistrationUseCaseImpl implements RegistrationUseCase {
    public final SubscriptionGuard checkThread;
    public final UserRepository userRepository;

    @Override
    public io.reactivex.Single<Toggle> createUser(NewUser user) {
        x1.m.b.i.d(user, "user");
        // The guard from createGuard runs on each subscription, so resubscribing the same Single
        // checks again.
        io.reactivex.Single<Toggle> result = userRepository.createUser(user).doOnSubscribe(checkThread.createGuard("RegisterImpl invoke"));
        x1.m.b.i.c(result, "userRepository.create(us…d(\"RegisterImpl invoke\"))");
        return result;
    }

    @Override
    public io.reactivex.Single<Toggle> registerEmailForPasswordReset(Email email) {
        x1.m.b.i.d(email, "email");
        // The email goes to fetchToggle, and the guard tag names the method, so a failed check
        // points to this call.
        io.reactivex.Single<Toggle> result = userRepository.fetchToggle(email).doOnSubscribe(checkThread.createGuard("RegisterImpl registerEmailForPasswordReset"));
        x1.m.b.i.c(result, "userRepository.registerE…rEmailForPasswordReset\"))");
        return result;
    }

    public RegistrationUseCaseImpl(UserRepository userRepository, SubscriptionGuard checkThread) {
        x1.m.b.i.d(userRepository, "userRepository");
        x1.m.b.i.d(checkThread, "checkThread");
        this.userRepository = userRepository;
        this.checkThread = checkThread;
    }
}
