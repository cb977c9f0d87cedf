package app.charging2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Spannable;

import app.backend.standin.BackendStandInServer;
import app.chargecard.BlockChargeTokenImpl;
import app.chargecard.RefreshLanleViaImpl;
import app.charging.model.CardSelection;
import app.charging.model.ChargeCardBase;
import app.charging.session.ChargerState;
import app.di.component2.DaggerAppComponent;
import app.di.modules.AppGraph;
import app.presentation.DialogView2;
import app.subscription.countries.ChargeCardRepository;
import app.time.duration.Email;

import com.brinobex.businessapp.R;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The charge-card list of a signed-in user, through the application component's card repository
 * against the backend stand-in: the list shows the loading indicator, then the user's cards with
 * the selected card marked; a card whose provider does not invoice cannot be blocked from the app.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargeCardListPresenterTest {

    /** Records what the presenter shows; the test drives its event streams. */
    private static final class FakeView implements DialogView2 {
        /**
         * A synchronized list, because io threads add entries while the test thread reads them;
         * iterating still needs the lock held in selectedList.
         */
        final List<Object> shown = Collections.synchronizedList(new ArrayList<>());
        /**
         * Returned from itemClicks, so a test can push a card as a block click.
         */
        final PublishSubject<ChargerState.Present> blockClicks = PublishSubject.create();
        final Context context;

        FakeView(Context context) { this.context = context; }

        public Observable<Object> cancelEvents() { return Observable.never(); }
        public Observable<Object> submitEvents() { return Observable.never(); }
        public Observable<ChargerState.Present> itemClicks() { return blockClicks; }
        public Observable<ChargerState.Present> reportSelections() { return Observable.never(); }
        public Observable<Object> refreshEvents() { return Observable.never(); }
        public void bindModel(CardSelection cardSelection) { shown.add(cardSelection); }
        /**
         * Recorded as "dialog <count> <total>" so a test can match the string resource id passed
         * as total.
         */
        public void setCount(Integer count, int total) { shown.add("dialog " + count + " " + total); }
        public Context getContext() { return context; }
        /**
         * Only records that a confirmation was asked for; neither callback is ever invoked.
         */
        public void showConfirmDialog(Spannable message, Function2<? super DialogInterface, ? super String, Unit> onConfirm, Function0<Unit> onCancel) {
            shown.add("confirm");
        }
        public void showReports(ChargeCardBase state) { shown.add(state); }
        public void run() { }
    }

    private BackendStandInServer server;
    private DaggerAppComponent component;

    @Before
    public void signInWithOneCard() throws Exception {
        server = BackendStandInServer.start();
        server.pointAppHere();
        server.state().addUser("driver@example.com", "secret", "Dana", "Driver");
        // The card's RF id RF01 is checked later against the listed card.
        server.state().addPrintableCard("PRN-1", "RF01", "newmotion_business", "NewMotion Business", false);
        Application application = RuntimeEnvironment.getApplication();
        // The builder takes null and gets its app module set directly; the component is built from
        // that builder.
        DaggerAppComponent.Builder builder = new DaggerAppComponent.Builder(null);
        builder.appModule = new AppGraph(application, true, false);
        component = new DaggerAppComponent(builder, null);
        // Login runs to completion on this thread, and its result is expected to be null.
        assertEquals(null, component.userRepositoryProvider.get()
                .login(new Email("driver@example.com"), "secret").blockingGet());
        // Adding the card is subscribed on io and waited on, so it exists before any presenter
        // loads the list.
        component.chargeCardRepositoryProvider.get().addChargeCard("Daily card", "PRN-1", "public", null)
                .subscribeOn(Schedulers.io()).blockingGet();
    }

    @After
    public void tearDown() {
        server.close();
    }

    private ChargeCardPresenter presenter() {
        ChargeCardRepository cards = component.chargeCardRepositoryProvider.get();
        // io does the work and trampoline runs the other scheduler in place, so results reach the
        // view from io threads.
        return new ChargeCardPresenter(Schedulers.io(), Schedulers.trampoline(), component.lanleViaSourceProvider.get(),
                new RefreshLanleViaImpl(cards, component.subscriptionGuardProvider.get()),
                component.selectedChargeCardProvider.get(),
                new BlockChargeTokenImpl(cards, component.isLoggedInProvider.get(), component.subscriptionGuardProvider.get()),
                component.eventTrackerProvider.get());
    }

    /** Waits for the first shown card list whose selected position is set. */
    private static CardSelection.LanleVia selectedList(FakeView view) throws InterruptedException {
        // 400 attempts 25 ms apart give about 10 s before the test fails with everything shown so
        // far.
        for (int i = 0; i < 400; i++) {
            // The lock is needed while iterating, because the presenter may add to the list
            // meanwhile.
            synchronized (view.shown) {
                for (Object o : view.shown) {
                    if (o instanceof CardSelection.LanleVia && ((CardSelection.LanleVia) o).getSelectedPosition() != null) {
                        return (CardSelection.LanleVia) o;
                    }
                }
            }
            Thread.sleep(25);
        }
        throw new AssertionError("no selected card list: " + view.shown);
    }

    @Test
    public void theListShowsLoadingThenTheCardsWithTheSelectedCardMarked() throws Exception {
        FakeView view = new FakeView(RuntimeEnvironment.getApplication());
        presenter().attach(view, (app.charging.Refreshable) () -> { });

        CardSelection.LanleVia list = selectedList(view);

        // The first shown value is Enabled, shown before the card list arrives.
        assertEquals(ChargeCardBase.Enabled.INSTANCE, view.shown.get(0));
        assertEquals(1, list.getCards().size());
        assertEquals("RF01", list.getCards().get(0).rfId.value);
        // The only card is the selected one, at position 0.
        assertEquals(Integer.valueOf(0), list.getSelectedPosition());
        assertTrue(view.shown.contains(ChargeCardBase.Disabled.INSTANCE));
    }

    @Test
    public void aCardItsProviderDoesNotInvoiceCannotBeBlocked() throws Exception {
        FakeView view = new FakeView(RuntimeEnvironment.getApplication());
        presenter().attach(view, (app.charging.Refreshable) () -> { });
        // The test waits for the loaded list so the click refers to a card the presenter knows.
        ChargerState.Present card = selectedList(view).getCards().get(0);

        view.blockClicks.onNext(card);

        // The refusal comes through setCount with a null count and tokens_block_not_possible as
        // the total.
        assertTrue(view.shown.contains("dialog null " + R.string.tokens_block_not_possible));
        // No confirmation is asked, so blocking never starts.
        assertTrue(!view.shown.contains("confirm"));
    }
}
