/*
 * Runs ActivationCardReceiver.onReceive directly against a hand-built session component, so the
 * reminder decision can be checked without alarms or a backend. Each test calls fire, which builds
 * a store from a refresh action, a fixed list of home-provider cards and a fixed ordered count.
 * fire then puts that store on the test Application, where the receiver picks it up through
 * receiverBuilder. The refresh action and the Notifications view append to the refreshed and shown
 * lists, and the assertions read those lists. A trampoline main scheduler keeps every step on the
 * calling thread, so all effects are done when onReceive returns.
 */
package com.brinobex.presentation.mobile.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;

import app.chargecard.LanleViaSource;
import app.charging.model.ChargePointSubscriptionExpired;
import app.charging.model.ChargeTokenStateUpdate;
import app.charging.model.LocationStatusUpdate;
import app.charging.session.BackendProvider;
import app.charging.session.ChargerState;
import app.charging.session.ItemsOptional;
import app.charging.session.OrderChargeTokenId;
import app.charging.session.TextOptional;
import app.charging.session.TokenId;
import app.charging2.ActivationCardHolder;
import app.di.builders.ReceiverBuilders;
import app.di.component.SimpleBuilder;
import app.di.provision.SessionComponent;
import app.presentation.ProfileView2;
import app.subscription.countries.ChargeTokenOrderRepository;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The activation-card reminder: when its alarm fires, the cards are refreshed and the reminder is
 * shown only while the user holds no more home-provider cards than were ordered for that date.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ActivationCardReceiverTest.TestApp.class)
public class ActivationCardReceiverTest {

    /** Hands the receiver the session component a test sets up. */
    public static class TestApp extends Application implements ReceiverBuilders {
        /**
         * Assigned by fire before each onReceive. The builder lambda below reads this field when
         * it builds, not when it is created, so the component must be set before the receiver
         * runs.
         */
        SessionComponent component;

        @Override
        public SimpleBuilder receiverBuilder(Class<? extends BroadcastReceiver> receiver) {
            // One builder serves every receiver class; the class argument is not looked at.
            SessionComponent.Builder builder = () -> component;
            return builder;
        }
    }

    /**
     * Each entry joins date, requestCode and reference with slashes, so a test can check that the
     * three extras reached showRange unchanged.
     */
    private final List<String> shown = new ArrayList<>();
    /**
     * Gains one entry each time the store's refresh completable is subscribed.
     */
    private final List<String> refreshed = new ArrayList<>();

    /**
     * Builds count present cards with ids h0, h1, and so on, all with a brinoBex backend provider;
     * a count of 0 gives a present but empty list.
     */
    private static ItemsOptional homeCards(int count) {
        List<ChargerState.Present> items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            items.add(new ChargerState.Present(new TokenId("h" + i), new TextOptional.Literal("rf" + i), null, null,
                    null, new BackendProvider.brinoBex(), true, false, false));
        }
        return new ItemsOptional.Present(items);
    }

    /**
     * cardsHeld sets how many home cards the card source reports, and cardsOrdered sets what the
     * order repository counts for any order id.
     */
    private void fire(int cardsHeld, int cardsOrdered) {
        TestApp app = (TestApp) RuntimeEnvironment.getApplication();
        ActivationCardHolder holder = new ActivationCardHolder(
                () -> Completable.fromAction(() -> refreshed.add("cards")),
                new Cards(homeCards(cardsHeld)),
                new Orders(cardsOrdered));
        app.component = new SessionComponent() {
            @Override
            public Scheduler getMainScheduler() {
                // Trampoline runs scheduled work at once on the current thread, so the assertions
                // never race the receiver.
                return Schedulers.trampoline();
            }

            @Override
            public ActivationCardHolder getStore() {
                return holder;
            }

            @Override
            public ProfileView2 getProfileView() {
                return new Notifications();
            }
        };
        // The receiver passes these three extras to showRange, so the expected entry is the date
        // string followed by /7/2.
        Intent intent = new Intent(app, ActivationCardReceiver.class)
                .putExtra("extra_notification_date", "1700000000000-order")
                .putExtra("extra_request_code", 7)
                .putExtra("extra_notification_reference", 2);
        new ActivationCardReceiver().onReceive(app, intent);
    }

    @Test
    public void remindsWhileTheOrderedCardsAreNotAllActivated() {
        // One card held against two ordered: held does not exceed ordered, so the cards are
        // refreshed once and the reminder is shown once.
        fire(1, 2);
        assertEquals(1, refreshed.size());
        assertEquals(1, shown.size());
        assertEquals("1700000000000-order/7/2", shown.get(0));
    }

    @Test
    public void remindsNotOnceMoreHomeCardsAreHeldThanOrdered() {
        // Three cards held against two ordered: the reminder is suppressed, but the refresh still
        // runs once.
        fire(3, 2);
        assertEquals(1, refreshed.size());
        assertTrue(shown.isEmpty());
    }

    /**
     * Records only showRange calls; the other view callbacks do nothing here.
     */
    private final class Notifications implements ProfileView2 {
        @Override
        public void showDetails(ChargePointSubscriptionExpired detailVm) {
        }

        @Override
        public void showItems(LocationStatusUpdate connectorVm) {
        }

        @Override
        public void showRange(String date, int requestCode, int reference) {
            shown.add(date + "/" + requestCode + "/" + reference);
        }

        @Override
        public void showSummary(ChargeTokenStateUpdate statusVm) {
        }
    }

    /**
     * Every card stream emits the same fixed list once; getChargeTokenOrder never emits or
     * completes.
     */
    private static final class Cards implements LanleViaSource {
        private final ItemsOptional cards;

        Cards(ItemsOptional cards) {
            this.cards = cards;
        }

        @Override
        public Observable<ItemsOptional> getLanleVia() {
            return Observable.just(cards);
        }

        @Override
        public Observable<app.chargecard.SortOrder> getChargeTokenOrder() {
            return Observable.never();
        }

        @Override
        public Single<ItemsOptional> getChargeTokensOnce() {
            return Single.just(cards);
        }

        @Override
        public Observable<ItemsOptional> stream() {
            return Observable.just(cards);
        }
    }

    /**
     * observeCount ignores the order id and emits the fixed count once; clear completes at once.
     */
    private static final class Orders implements ChargeTokenOrderRepository {
        private final int count;

        Orders(int count) {
            this.count = count;
        }

        @Override
        public Completable clear() {
            return Completable.complete();
        }

        @Override
        public Observable<Integer> observeCount(OrderChargeTokenId orderChargeTokenId) {
            return Observable.just(count);
        }
    }
}
