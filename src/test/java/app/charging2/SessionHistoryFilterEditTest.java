/*
 * Runs SessionHistoryFilterPresenter against a fixed stored filter, a fixed cards value and a
 * preferences proxy that records what setPresent receives. FakeView turns the card, access and
 * time frame choices into subjects a test can push into, and records what it is asked to show.
 * Accepting filterRelay stands for Done, after which the tests check what was stored and whether
 * the router finished.
 */
package app.charging2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.account.GetSessionHistoryFilter;
import app.chargecard.LanleViaSource;
import app.charging.ChargeSessionMarker;
import app.charging.items.AccessFilter;
import app.charging.items.DateRangeFilter;
import app.charging.items.FilterResult;
import app.charging.session.BackendProvider;
import app.charging.session.ChargerState;
import app.charging.session.ItemsOptional;
import app.charging.session.LanleViaResult;
import app.charging.session.SettledSession;
import app.charging.session.TextOptional;
import app.charging.session.TokenId;
import app.presentation.HomeView;
import app.subscription.countries.PreferenceRepository;
import app.time.duration.Instant;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;

/**
 * Editing the session history filter: the stored filter is shown with the customer's cards, the
 * choices made on screen (cards, home or public, time frame) are stored on Done and the screen
 * closes; a customer without cards sees progress instead of a filter.
 */
public class SessionHistoryFilterEditTest {

    /**
     * balanceEvents carries the access choice, listUpdates the chosen cards and transactionEvents
     * the started-after choice. profileEvents never emits, so no started-before choice is ever
     * made. shown keeps filters and progress calls in order.
     */
    private static final class FakeView implements HomeView {
        final PublishSubject<AccessFilter> access = PublishSubject.create();
        final PublishSubject<List<ChargerState.Present>> cards = PublishSubject.create();
        final PublishSubject<DateRangeFilter> after = PublishSubject.create();
        final List<Object> shown = new ArrayList<>();

        public Observable<AccessFilter> balanceEvents() { return access; }
        public void hideProgress() { shown.add("hide progress"); }
        public Observable<List<ChargerState.Present>> listUpdates() { return cards; }
        public Observable<Object> menuClicks() { return Observable.never(); }
        public Observable<DateRangeFilter> profileEvents() { return Observable.never(); }
        public Observable<Object> refreshEvents() { return Observable.never(); }
        public void showFilter(FilterResult.Present present) { shown.add(present); }
        public void showProgress() { shown.add("progress"); }
        public Observable<DateRangeFilter> transactionEvents() { return after; }
    }

    /**
     * Only the id varies between cards. The text is "rf" plus the id, and the remaining fields are
     * the same for every card.
     */
    private static ChargerState.Present card(String id) {
        return new ChargerState.Present(new TokenId(id), new TextOptional.Literal("rf" + id), null, null, null,
                new BackendProvider.brinoBex(), true, false, false);
    }

    /**
     * Every filter passed to setPresent, in order.
     */
    private final List<LanleViaResult.Present> stored = new ArrayList<>();

    private SessionHistoryFilterPresenter presenter(LanleViaResult.Present filter, ItemsOptional cards) {
        GetSessionHistoryFilter getFilter = () -> Observable.just(filter);
        // Every card method returns the same cards value, so it makes no difference which one the
        // presenter uses.
        LanleViaSource getCards = new LanleViaSource() {
            public Observable<ItemsOptional> getLanleVia() { return Observable.just(cards); }
            public Observable<app.chargecard.SortOrder> getChargeTokenOrder() { return Observable.never(); }
            public Single<ItemsOptional> getChargeTokensOnce() { return Single.just(cards); }
            public Observable<ItemsOptional> stream() { return Observable.just(cards); }
        };
        // Only setPresent is recorded. Every other preferences method returns null.
        PreferenceRepository preferences = (PreferenceRepository) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{PreferenceRepository.class}, (proxy, method, args) -> {
                    if (method.getName().equals("setPresent")) {
                        stored.add((LanleViaResult.Present) args[0]);
                    }
                    return null;
                });
        return new SessionHistoryFilterPresenter(getFilter, getCards, preferences, Schedulers.trampoline(), Schedulers.trampoline());
    }

    @Test
    public void theChosenFilterIsStoredOnDoneAndTheScreenCloses() {
        ChargerState.Present a = card("a");
        ChargerState.Present b = card("b");
        // The stored filter holds both cards and no access type or dates.
        LanleViaResult.Present filter = new LanleViaResult.Present(Arrays.asList(a, b), null, null, null);
        SessionHistoryFilterPresenter presenter = presenter(filter, new ItemsOptional.Present(Arrays.asList(a, b)));
        FakeView view = new FakeView();
        List<String> routes = new ArrayList<>();
        ChargeSessionMarker router = () -> routes.add("finish");
        presenter.attach(view, router);

        // The first thing shown is the stored filter itself.
        FilterResult.Present shown = (FilterResult.Present) view.shown.get(0);
        assertEquals(filter, shown.filter);

        // Narrows the cards to b, picks HOME and sets started-after to 5000 before Done.
        view.cards.onNext(Collections.singletonList(b));
        view.access.onNext(AccessFilter.HOME);
        view.after.onNext(new DateRangeFilter.StartedAfter(5_000L));
        presenter.filterRelay.accept(Unit.INSTANCE);

        assertEquals(1, stored.size());
        LanleViaResult.Present saved = stored.get(0);
        // The stored filter takes its cards from the last card event.
        assertEquals(Collections.singletonList(b), saved.getLanleVia());
        // AccessFilter.HOME is stored as AccessType.HOME.
        assertEquals(SettledSession.AccessType.HOME, saved.getAccess());
        // StartedAfter(5000) becomes Instant(5000).
        assertEquals(new Instant(5_000L), saved.getStartedAfter());
        // No started-before event came, so it stays at the stored null.
        assertNull(saved.getStartedBefore());
        // Done closes the screen after storing.
        assertEquals(Collections.singletonList("finish"), routes);
    }

    @Test
    public void untouchedChoicesKeepTheStoredFilter() {
        ChargerState.Present a = card("a");
        LanleViaResult.Present filter = new LanleViaResult.Present(Collections.singletonList(a),
                SettledSession.AccessType.PUBLIC, new Instant(1_000L), new Instant(9_000L));
        SessionHistoryFilterPresenter presenter = presenter(filter, new ItemsOptional.Present(Collections.singletonList(a)));
        // The router here does nothing, since closing is not checked.
        presenter.attach(new FakeView(), () -> { });

        presenter.filterRelay.accept(Unit.INSTANCE);

        // With no choice made on screen, the stored filter is written back equal to itself,
        // including PUBLIC and both instants.
        assertEquals(Collections.singletonList(filter), stored);
    }

    @Test
    public void withoutCardsProgressIsShown() {
        SessionHistoryFilterPresenter presenter = presenter(
                new LanleViaResult.Present(Collections.emptyList(), null, null, null), ItemsOptional.Absent.INSTANCE);
        FakeView view = new FakeView();
        presenter.attach(view, () -> { });

        // Only progress is shown: neither a filter nor hiding the progress.
        assertEquals(Collections.singletonList("progress"), view.shown);
        presenter.filterRelay.accept(Unit.INSTANCE);
        // Done with no filter on screen stores nothing.
        assertTrue(stored.isEmpty());
    }
}
