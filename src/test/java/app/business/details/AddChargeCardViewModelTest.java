/*
 * Tests AddChargeCardViewModel's lookup of a typed printed number and the payment account path
 * that follows it. A TestScheduler drives the view model's timed work and the fake lookup's 100 ms
 * delay. type() must therefore push virtual time forward and drain the main looper before a number
 * travels from the relay through the lookup to the status LiveData. Results come from the backend
 * map, filled in each test, and analytics keys and added cards are written to lists that the
 * assertions read.
 */
package app.business.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import app.account.UpdatesSource;
import app.addbankaccount.AccountSelectionHandler;
import app.addbankaccount.FinishSelectPaymentAccountHandler;
import app.addbankaccount.SelectPaymentFragment;
import app.charging.items.SelectableItemState;
import app.chargecard.AddChargeCard;
import app.chargecard.ChargeCardLookup;
import app.chargecard.OrderChargeCardStatus;
import app.charging.events.EventTracker;
import app.charging.session.LookupPrintedNumber;
import app.charging.session.LookupResult;
import app.charging.session.PaymentId;
import app.charging.session.Provider;
import app.charging.session.Response;
import app.charging.session.Result2;
import app.error2.ErrorLogger;
import app.ext.common.CommonExtensionsKt;
import com.brinobex.businessapp.R;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Adding a charge card: typed numbers are looked up once the input settles, each lookup result
 * shows its own message and analytics label, and a card that needs a payment account sends the
 * user to pick one instead of adding the card.
 */
@RunWith(RobolectricTestRunner.class)
public class AddChargeCardViewModelTest {

    /**
     * A virtual clock: nothing timed on it runs until advanceTimeBy is called.
     */
    private final TestScheduler worker = new TestScheduler();
    /**
     * Maps each printed number to the answer the fake lookup gives; tests fill it before typing.
     */
    private final Map<String, LookupResult> backend = new HashMap<>();
    private final List<String> events = new ArrayList<>();
    private final List<String> added = new ArrayList<>();
    private Application app;
    private AddChargeCardViewModel viewModel;

    @Before
    public void setUp() {
        // the application sets the shared logger at start; the test runs without that start
        CommonExtensionsKt.setLogger(new ErrorLogger());
        app = RuntimeEnvironment.getApplication();
        // the backend answers a little after the request, as over the network
        ChargeCardLookup lookup = number -> Observable.just(backend.get(number)).delay(100, TimeUnit.MILLISECONDS, worker);
        // The TestScheduler and a trampoline are the view model's two schedulers, so timed work
        // waits on virtual time while the rest runs in place.
        viewModel = new AddChargeCardViewModel(app, lookup, new NoAccounts(), new NoAdd(),
                new NoOrders(), new Events(), (AlarmManager) app.getSystemService(Context.ALARM_SERVICE),
                worker, Schedulers.trampoline());
    }

    /**
     * Sends the number, advances one second of virtual time for the input to settle and delivers
     * the result. It then advances the 100 ms backend delay and delivers again, because the lookup
     * answer is emitted only after that second advance.
     */
    private void type(String number) {
        viewModel.getPrintedNumberRelay().accept(number);
        worker.advanceTimeBy(1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        worker.advanceTimeBy(100, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void shortNumbersAreNotFoundWithoutALookup() {
        // Five digits give the not-found message at once, and the empty events list shows that no
        // lookup label was tracked.
        type("12345");
        assertEquals(new AddChargeCardViewModel.PrintedNumberStatus.Invalid(
                app.getString(R.string.tle_token_not_found)), viewModel.getPrintedNumberState().getValue());
        assertTrue(events.isEmpty());
    }

    @Test
    public void aCardOwnedByAnotherAccountIsReportedAsAlreadyOwned() {
        // the backend's TokenAlreadyOwned code
        backend.put("123456789", LookupResult.Unavailable.INSTANCE);
        // The padded input still matches the unpadded backend key, so the surrounding spaces are
        // dropped before the lookup.
        type(" 123456789 ");
        assertEquals(new AddChargeCardViewModel.PrintedNumberStatus.Invalid(
                app.getString(R.string.tle_already_owned)), viewModel.getPrintedNumberState().getValue());
        // The label names the lookup result in analytics, and the already-owned card is not kept
        // as the charge card.
        assertEquals("charge_card_activation/token_lookup_error/ChargeCardAlreadyOwned", events.get(0));
        assertNull(viewModel.getChargeCard());
    }

    @Test
    public void aCardThatNeedsPaymentDetailsAsksForAnAccountFirst() {
        Provider provider = new Provider("NL-ABC");
        // The lookup's charging type is "private", yet the card data asserted below is built with
        // "public".
        backend.put("123456789", new LookupResult.Success("123456789",
                new LookupPrintedNumber(provider, "Roam", true, "NL-ABC", "private", null)));
        type("123456789");

        // Hidden means no message is shown under the field; the prompt carries the provider and
        // the name from the lookup.
        assertSame(AddChargeCardViewModel.PrintedNumberStatus.Hidden.INSTANCE,
                viewModel.getPrintedNumberState().getValue());
        assertEquals(new AddChargeCardViewModel.PaymentAccountPrompt.PaymentAccountRequired(provider, "Roam"),
                viewModel.getPaymentAccountPrompt().getValue());
        // such cards are added for public charging
        assertEquals(new AddChargeCardViewModel.ChargeCardData("123456789", "public"), viewModel.getChargeCard());
        // No account has been picked yet.
        assertNull(viewModel.selectedPaymentAccount);

        // Registering with no account picked asks for one by setting navigation to Command.Retry
        // instead of adding the card.
        viewModel.onRegisterClick(new Object());
        assertSame(AddChargeCardViewModel.Command.Retry.INSTANCE, viewModel.navigation.getValue());
    }

    @Test
    public void thePickedAccountIsSentWithTheCardOnConfirm() {
        backend.put("123456789", new LookupResult.Success("123456789",
                new LookupPrintedNumber(new Provider("NL-ABC"), "Roam", true, "NL-ABC", "private", null)));
        type("123456789");
        // The register click leads to the picker first, as in the test above.
        viewModel.onRegisterClick(new Object());

        // the account row tapped on the picker, then its confirm button
        PaymentId picked = new PaymentId("acc-2");
        // The row handler records the picked account through the fragment's shared view model, and
        // the confirm handler then adds the card with that account.
        new AccountSelectionHandler(pickerOf(viewModel)).invoke(picked);
        new FinishSelectPaymentAccountHandler(viewModel).invoke(new Object());

        // PaymentId's own string form ends the recorded key, so the expected value is built from
        // the same object.
        assertEquals("123456789/public/" + picked, added.get(0));
    }

    /**
     * Builds the picker without a fragment lifecycle, wiring the shared view model and a confirm
     * button state by hand so that its handlers act on the view model under test.
     */
    private static SelectPaymentFragment pickerOf(AddChargeCardViewModel viewModel) {
        SelectPaymentFragment fragment = new SelectPaymentFragment();
        fragment.sharedViewModel = viewModel;
        fragment.confirmRegisterViewModel = new SelectableItemState("confirm", false);
        return fragment;
    }

    /**
     * clear completes at once and stream never emits, so no saved accounts appear.
     */
    private static final class NoAccounts implements UpdatesSource {
        @Override public Completable clear() { return Completable.complete(); }
        @Override public Observable<Result2> stream() { return Observable.never(); }
    }

    /**
     * Inner rather than static so that it can write to added; it never answers, which leaves the
     * add pending.
     */
    private final class NoAdd implements AddChargeCard {
        @Override
        public Observable<Response> addChargeCard(String cardName, String printedNumber, String chargingType,
                PaymentId paymentId) {
            added.add(printedNumber + "/" + chargingType + "/" + paymentId);
            return Observable.never();
        }
    }

    private static final class NoOrders implements OrderChargeCardStatus {
        @Override public Single<Boolean> hasOrderLanleVia() { return Single.just(false); }
        @Override public Single<Boolean> isOrderChargeCardAvailable() { return Single.just(false); }
    }

    /**
     * Only trackEvent is kept, recorded as category/action/label.
     */
    private final class Events implements EventTracker {
        @Override public void trackView(String screenName, String viewName) { }
        @Override public void trackClick(String screenName, String viewName) { }
        @Override public void trackTiming(String category, String name, long millis) { }
        @Override public void trackEvent(String category, String action, String label) {
            events.add(category + "/" + action + "/" + label);
        }
        @Override public void trackError(String e) { }
        @Override public void trackToggle(String name, boolean on) { }
        @Override public void trackScreen(String name) { }
    }
}
