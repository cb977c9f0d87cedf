/*
 * Logs a user in as one Completable, exposed as submitIssue, and fetchIssue turns the outcome into
 * an IssueResult. The chain runs strictly in order: syncFirst on logout, then
 * userRepository.login, then fetching the push token, and finally flagging the user-properties
 * tracker. Push-token errors are logged or ignored and do not fail the login, but errors from the
 * first two steps do.
 */
package app.session;

import app.account.CardsChangeSource;
import app.account.IssueRepository;
import app.account.SyncCompletables;
import app.repository.PushTokenRepository;
import app.subscription.countries.UserRepository;
import app.time.duration.Email;
import app.ext.common.CommonExtensionsKt;
import base.logging.IgnoreError;
import app.load.response.StrictFlags;
import app.guard.SubscriptionGuard;
import com.brinobex.dev.ILogger;
import io.reactivex.functions.Action;

public final class Login implements IssueRepository {
    public final SyncCompletables logout;
    public final UserRepository userRepository;
    public final PushTokenRepository pushTokenRepository;
    public final SubscriptionGuard checkThread;
    public final CardsChangeSource userPropertiesTracker;
    /**
     * Read once from StrictFlags.enabled at construction, so later changes to that flag do not
     * affect an existing Login.
     */
    public final boolean pushTokenEnabled;
    public final ILogger logger;
    public final String tag;

    /**
     * Run by doOnComplete, so it fires only after the whole chain, including the push-token step,
     * completes without error.
     */
    public static final class TrackLoginAction implements Action {
        public final Login owner;

        public TrackLoginAction(Login owner) {
            this.owner = owner;
        }

        @Override
        public final void run() {
            this.owner.userPropertiesTracker.applyFlagOn();
        }
    }

    public Login(SyncCompletables logout, UserRepository userRepository, PushTokenRepository pushTokenRepository, SubscriptionGuard checkThread, CardsChangeSource userPropertiesTracker) {
        x1.m.b.i.d(logout, "logout");
        x1.m.b.i.d(userRepository, "userRepository");
        x1.m.b.i.d(pushTokenRepository, "pushTokenRepository");
        x1.m.b.i.d(checkThread, "checkThread");
        x1.m.b.i.d(userPropertiesTracker, "userPropertiesTracker");
        this.logout = logout;
        this.userRepository = userRepository;
        this.pushTokenRepository = pushTokenRepository;
        this.checkThread = checkThread;
        this.userPropertiesTracker = userPropertiesTracker;
        this.pushTokenEnabled = StrictFlags.enabled;
        this.logger = CommonExtensionsKt.logger;
        this.tag = "LoginImpl";
    }

    @Override // app.account.IssueRepository
    public io.reactivex.Completable submitIssue(Email email, String password) {
        x1.m.b.i.d(email, "email");
        x1.m.b.i.d(password, "password");
        // andThen subscribes each step only after the previous one completes, so login never
        // starts before syncFirst finishes. An error in either of those two steps skips the rest,
        // including TrackLoginAction. The push-token Single's value is discarded. Its error goes
        // to logger.errorStream tagged LoginImpl when pushTokenEnabled is true, otherwise to
        // IgnoreError, and onErrorComplete then turns it into completion.
        io.reactivex.Completable completable = this.logout.syncFirst().andThen(this.userRepository.login(email, password)).andThen(new io.reactivex.internal.operators.completable.CompletableFromSingle<>(this.pushTokenRepository.get()).doOnError(this.pushTokenEnabled ? this.logger.errorStream(this.tag, "sendPushNotificationTokenId") : IgnoreError.instance).onErrorComplete()).doOnComplete(new TrackLoginAction(this)).doOnSubscribe(this.checkThread.createGuard("LoginImpl invoke"));
        x1.m.b.i.c(completable, "logout.observable()\n    …read(\"LoginImpl invoke\"))");
        return completable;
    }

    @Override // app.account.IssueRepository
    public io.reactivex.Single<IssueRepository.IssueResult> fetchIssue(Email email, String password) {
        x1.m.b.i.d(email, "email");
        x1.m.b.i.d(password, "password");
        // LoginErrorMapper maps any error from submitIssue, so this Single emits an IssueResult
        // instead of failing, and success yields IssuePending. Both this guard and the one inside
        // submitIssue run on subscription.
        io.reactivex.Single single = submitIssue(email, password).andThen(new io.reactivex.internal.operators.single.SingleJust<>(IssueRepository.IssueResult.IssuePending.INSTANCE)).onErrorReturn(LoginErrorMapper.INSTANCE).doOnSubscribe(this.checkThread.createGuard("LoginImpl invoke2"));
        x1.m.b.i.c(single, "invoke(email, password)\n…ead(\"LoginImpl invoke2\"))");
        return single;
    }
}
