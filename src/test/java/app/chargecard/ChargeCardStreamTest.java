/*
 * Reads charge cards through GetLanleViaImpl, over the repository that
 * ActivationCardReceiverComponent provides from the started application's component. Before each
 * test, three cards are written to the database: a blocked Total card, an unblocked Shell card and
 * an unblocked Athlon card. cards(loggedIn) builds an instance whose login stream is fixed to the
 * given value. Its stream() gives all cards, and getLanleVia() gives the active list.
 */
package app.chargecard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.charging.dao.ChargeCardDao;
import app.charging.session.ChargerState;
import app.charging.session.ItemsOptional;
import app.charging.session.TokenId;
import app.core.BusinessApplication;
import app.di.component2.ActivationCardReceiverComponent;
import app.guard.SubscriptionGuard;
import app.subscription.countries.ChargeCardRepository;
import entity.model.ChargeCardEntity;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The charge cards as the activation reminder and the card screens read them: the stored cards
 * come through the started application's card repository, sorted with blocked cards last; the
 * active list keeps only cards of partner providers; a logged-out user sees no list.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargeCardStreamTest {

    /**
     * For any id it hands back a consumer that ignores the disposable, so no guard keeps or ends a
     * subscription.
     */
    private final SubscriptionGuard noGuard = id -> disposable -> { };
    private ChargeCardRepository repository;

    /**
     * The id fills the token, the rfid and the printed number, and the provider id fills two
     * slots; only name, provider and blocked differ between cards.
     */
    private static ChargeCardEntity card(String id, String name, String providerId, boolean blocked) {
        return new ChargeCardEntity(new TokenId(id), name, "rfid-" + id, "NL-" + id, null, providerId, providerId,
                "public", blocked, null, false, null, null);
    }

    @Before
    public void storeCards() throws Exception {
        BusinessApplication app = (BusinessApplication) RuntimeEnvironment.getApplication();
        ActivationCardReceiverComponent component = new ActivationCardReceiverComponent(app.appComponent);
        repository = component.chargeCardRepositoryProvider.get();
        ChargeCardDao dao = app.appComponent.databaseProvider.get().userDao();
        // Room refuses the main thread.
        Thread writer = new Thread(() -> dao.saveAll(Arrays.asList(
                card("1", "Blocked partner card", "Total", true),
                card("2", "Own card", "Shell", false),
                card("3", "Partner card", "Athlon", false))));
        writer.start();
        // join makes the test wait until all three cards are stored.
        writer.join();
    }

    private GetLanleViaImpl cards(boolean loggedIn) {
        // The login flag is emitted on the io scheduler, so results have to be read with
        // blockingFirst.
        return new GetLanleViaImpl(repository, () -> Observable.just(loggedIn).observeOn(Schedulers.io()), noGuard);
    }

    /**
     * Casts to Present, so it must only be called where a list is expected; Absent would throw.
     */
    private static List<String> names(ItemsOptional cards) {
        List<String> names = new ArrayList<>();
        for (ChargerState.Present card : ((ItemsOptional.Present) cards).items) {
            names.add(card.name);
        }
        return names;
    }

    @Test
    public void storedCardsComeSortedWithBlockedCardsLast() {
        ItemsOptional all = cards(true).stream().blockingFirst();
        assertEquals(3, names(all).size());
        // Of three cards, the blocked one sits at index 2, the last place.
        assertEquals("Blocked partner card", names(all).get(2));
    }

    @Test
    public void theActiveListKeepsPartnerCardsOnly() {
        // The Shell card is dropped, and the blocked card still comes after the unblocked one.
        assertEquals(Arrays.asList("Partner card", "Blocked partner card"), names(cards(true).getLanleVia().blockingFirst()));
    }

    @Test
    public void aLoggedOutUserSeesNoCards() {
        // Logged out, the stream gives the Absent singleton instead of a list.
        assertSame(ItemsOptional.Absent.INSTANCE, cards(false).stream().blockingFirst());
    }
}
