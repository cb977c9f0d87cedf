/*
 * Implements both password operations with the same chain: send the new password value and the
 * activation code to UserRepository, and when the reply is EmailResult.EmailSuccess, log in with
 * its email and the same password before passing the reply on. Any other EmailResult is passed on
 * unchanged and no login happens. Both operations share the retry set up in the static login
 * helper, and each returned Single carries its own labelled subscription guard.
 */
package app.account;

import app.guard.SubscriptionGuard;
import app.retry.backoff.BackoffFactory;
import app.subscription.countries.UserRepository;
import app.time.duration.Email;
import app.time.duration.Password;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import io.reactivex.Completable;
import io.reactivex.internal.operators.observable.ObservableIgnoreElementsCompletable;
import io.reactivex.internal.operators.single.SingleJust;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import x1.m.b.i;

public final class PasswordInteractor implements PasswordActions {
  public final BackoffFactory expBackoffFactory;
  public final IssueRepository login;
  public final SubscriptionGuard checkThread;
  public final UserRepository userRepository;

  public PasswordInteractor(UserRepository userRepository, IssueRepository login, BackoffFactory expBackoffFactory, SubscriptionGuard checkThread) {
    i.d(userRepository, "userRepository");
    i.d(login, "login");
    i.d(expBackoffFactory, "expBackoffFactory");
    i.d(checkThread, "checkThread");
    this.userRepository = userRepository;
    this.login = login;
    this.expBackoffFactory = expBackoffFactory;
    this.checkThread = checkThread;
  }

  // Logs in, retrying up to 3 times with backoff, and drops the emitted values.
  public static final Completable login(PasswordInteractor interactor, Email email, Password password) {
    // The retry handler comes from expBackoffFactory.create(3, 1L, 1L, SECONDS); an error that the
    // handler passes on ends the Completable with that error.
    Observable observable = interactor.login.submitIssue(email, password.value).toObservable().retryWhen(interactor.expBackoffFactory.create(3, 1L, 1L, TimeUnit.SECONDS));
    ObservableIgnoreElementsCompletable completable = new ObservableIgnoreElementsCompletable<>(observable);
    i.c(completable, "login(email, password.va\u2026        .ignoreElements()");
    return completable;
  }

  @Override
  public Single<EmailResult> resetPassword(final Password password, String activationCode) {
    i.d(password, "password");
    i.d(activationCode, "activationCode");
    // Reset goes through userRepository.resetPassword, while updatePassword uses setPassword; both
    // Singles get a guard through doOnSubscribe, here labelled "SetPasswordImpl resetPassword".
    Single result = this.userRepository.resetPassword(password.value, activationCode).flatMap(new Function() {
      @Override
      public Object apply(Object value) {
        EmailResult emailResult = (EmailResult)value;
        i.d(emailResult, "it");
        Single next;
        if (emailResult instanceof EmailResult.EmailSuccess) {
          // andThen emits the original EmailSuccess only after login completes, so a failed login
          // makes the whole Single fail even though the repository call succeeded.
          next = PasswordInteractor.login(PasswordInteractor.this, ((EmailResult.EmailSuccess)emailResult).email, password).andThen(new SingleJust<>(emailResult));
          i.c(next, "login(it.email, password\u2026.andThen(Single.just(it))");
        } else {
          SingleJust just = new SingleJust<>(emailResult);
          i.c(just, "Single.just(it)");
          next = just;
        }

        return next;
      }
    }).doOnSubscribe(this.checkThread.createGuard("SetPasswordImpl resetPassword"));
    i.c(result, "userRepository.resetPass\u2026wordImpl resetPassword\"))");
    return result;
  }

  @Override
  public Single<EmailResult> updatePassword(final Password password, String activationCode) {
    i.d(password, "password");
    i.d(activationCode, "activationCode");
    // Same chain as resetPassword, but through userRepository.setPassword and guarded under the
    // label "SetPasswordImpl invoke"; password is final so the anonymous Function can reuse it for
    // the login.
    Single result = this.userRepository.setPassword(password.value, activationCode).flatMap(new Function() {
      @Override
      public Object apply(Object value) {
        EmailResult emailResult = (EmailResult)value;
        i.d(emailResult, "it");
        Single next;
        if (emailResult instanceof EmailResult.EmailSuccess) {
          next = PasswordInteractor.login(PasswordInteractor.this, ((EmailResult.EmailSuccess)emailResult).email, password).andThen(new SingleJust<>(emailResult));
          i.c(next, "login(it.email, password\u2026.andThen(Single.just(it))");
        } else {
          SingleJust just = new SingleJust<>(emailResult);
          i.c(just, "Single.just(it)");
          next = just;
        }

        return next;
      }
    }).doOnSubscribe(this.checkThread.createGuard("SetPasswordImpl invoke"));
    i.c(result, "userRepository.update(pa\u2026SetPasswordImpl invoke\"))");
    return result;
  }
}
