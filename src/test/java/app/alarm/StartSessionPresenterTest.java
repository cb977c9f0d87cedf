/*
 * Checks how StartSessionPresenter turns the result of its check into StartCharging events. The
 * check is an ActionInvoker lambda that returns a Single, and onCheck runs it. Success emits
 * Proceed. A failure is reported on statusStream as a login request tagged START_SESSION, once
 * bindFailedChecks has wired that path. LoginEvents passed to subscribe then decide the outcome: a
 * Retry for START_SESSION runs the check again, a Cancel emits Abort, and events for other codes
 * change nothing. Both schedulers are trampoline, so every step runs on the test thread before the
 * next assertion.
 */
package app.alarm;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

import app.account.ActionInvoker;
import app.charging.ChargeCode;
import app.charging.callback.ChargeStatus;
import app.charging.callback.LoginEvent;
import app.error.GenericException;
import app.presentation.SubscriptionView;
import com.brinobex.businessapp.R;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;

/**
 * The check before a charging session starts: a passing check proceeds, a check that fails for want
 * of a login asks for one, and the login's result re-runs the check or aborts.
 */
public class StartSessionPresenterTest {

    /**
     * Both streams never emit, so binding failed checks to this view adds no clicks or plan
     * choices that could drive the presenter on their own.
     */
    private static final SubscriptionView NO_DIALOGS = new SubscriptionView() {
        @Override
        public Observable<Unit> continueClicks() {
            return Observable.never();
        }

        @Override
        public Observable<Unit> selectPlan(int i) {
            return Observable.never();
        }
    };

    /**
     * With trampoline for both scheduler arguments, the check and its result are handled inside
     * the calling method, so onCheck and subscribe have finished emitting by the time they return.
     */
    private static StartSessionPresenter presenter(ActionInvoker check) {
        return new StartSessionPresenter(check, Schedulers.trampoline(), Schedulers.trampoline());
    }

    @Test
    public void passingCheckProceeds() {
        StartSessionPresenter presenter = presenter(() -> Single.just(Unit.INSTANCE));
        // The observer subscribes before onCheck, so it is in place when the result is emitted.
        TestObserver<StartSessionPresenter.StartCharging> starts = presenter.getStartCharging().test();

        presenter.onCheck();

        starts.assertValuesOnly(StartSessionPresenter.StartCharging.Proceed.INSTANCE);
    }

    @Test
    public void missingLoginAsksForOneAndItsResultDecides() {
        // runs counts the executions of the check. Single.defer reads it again on every
        // subscription, so run 0 fails and run 1 onward succeed.
        AtomicInteger runs = new AtomicInteger();
        // The first run fails for want of a login; later runs pass.
        StartSessionPresenter presenter = presenter(() -> Single.defer(() -> runs.getAndIncrement() == 0
                ? Single.<Unit>error(new GenericException())
                : Single.just(Unit.INSTANCE)));
        // Bound before onCheck, so the failed first run has a path to statusStream. The composite
        // disposable holds the subscriptions this creates.
        presenter.bindFailedChecks(NO_DIALOGS, new CompositeDisposable());
        TestObserver<ChargeStatus> requests = presenter.statusStream().test();
        TestObserver<StartSessionPresenter.StartCharging> starts = presenter.getStartCharging().test();

        presenter.onCheck();
        // The one failed run yields exactly one login request and no StartCharging event.
        requests.assertValuesOnly(new ChargeStatus(R.string.please_log_in, ChargeCode.START_SESSION));
        starts.assertEmpty();

        // A login for another request is not this check's business.
        presenter.subscribe(new LoginEvent.Retry(ChargeCode.values()[0] == ChargeCode.START_SESSION
                ? ChargeCode.values()[1] : ChargeCode.values()[0]));
        starts.assertEmpty();

        // This Retry matches, so the check runs a second time and passes. runs ending at 2 shows
        // that the earlier Retry for the other code never ran the check.
        presenter.subscribe(new LoginEvent.Retry(ChargeCode.START_SESSION));
        starts.assertValuesOnly(StartSessionPresenter.StartCharging.Proceed.INSTANCE);
        assertEquals(2, runs.get());

        // Cancel appends Abort after the existing Proceed without running the check again.
        presenter.subscribe(new LoginEvent.Cancel(ChargeCode.START_SESSION));
        starts.assertValuesOnly(StartSessionPresenter.StartCharging.Proceed.INSTANCE,
                StartSessionPresenter.StartCharging.Abort.INSTANCE);
    }
}
