/*
 * Runs the subscription use case, the location observer and the status source against a push-token
 * repository and a status repository that log each call into calls. The status repository emits
 * the current state followed by Idle, logs each unsubscribe and can make it fail, and answers each
 * subscribe with the next queued Session. The tests compare the returned ChargeState and the exact
 * call order. Together they show that only the first status is acted on, that a refused subscribe
 * is followed by a token reset and one more try, and that nothing is asked without a token.
 */
package app.core.data.subscription.location.observe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.chargepoint.state.ChargeState;
import app.chargepoint.state.Session;
import app.core.data.repository.ChargePointStatusRepository;
import app.core.data.repository.PushTokenRepository;
import app.subscription.optional.OptionalValue;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.junit.Test;

/**
 * Following a charge point: the subscription flow drops the old subscription, subscribes anew and
 * retries once after resetting the push token; the status source ends a found subscription.
 */
public class ObserveSubscriptionTest {

    private static final OptionalValue.PresentValue TOKEN = new OptionalValue.PresentValue("push-1");

    /**
     * Every repository call in order; both repositories write here, so their interleaving can be
     * checked.
     */
    private final List<String> calls = new ArrayList<>();

    private PushTokenRepository tokens(OptionalValue token) {
        return new PushTokenRepository() {
            @Override
            public Single<OptionalValue> get() {
                return Single.just(token);
            }

            @Override
            public Completable reset() {
                // Recorded only when the returned Completable is subscribed, so the log shows only
                // resets that actually ran.
                return Completable.fromAction(() -> calls.add("reset"));
            }
        };
    }

    private ChargePointStatusRepository statuses(ChargeState current, Deque<Session> answers, boolean unsubscribeFails) {
        return new ChargePointStatusRepository() {
            @Override
            public Observable<ChargeState> observeStatus(OptionalValue.PresentValue pushToken, long chargePointId) {
                calls.add("observe " + chargePointId);
                // Idle follows the current state, and the call logs below show no action taken on
                // it.
                return Observable.just(current, ChargeState.Idle.INSTANCE);
            }

            @Override
            public Completable unsubscribe(long chargePointId) {
                return Completable.fromAction(() -> {
                    calls.add("unsubscribe " + chargePointId);
                    if (unsubscribeFails) {
                        throw new IllegalStateException("offline");
                    }
                });
            }

            @Override
            public Single<Session> subscribe(OptionalValue.PresentValue pushToken, ChargeState.Present subscription) {
                return Single.fromCallable(() -> {
                    calls.add("subscribe " + pushToken.value + " " + subscription);
                    // removeFirst throws on an empty queue, so an unexpected subscribe fails the
                    // Single; each queued answer is used once, in order.
                    return answers.removeFirst();
                });
            }
        };
    }

    private static Deque<Session> answers(Session... sessions) {
        Deque<Session> deque = new ArrayDeque<>();
        for (Session session : sessions) {
            deque.add(session);
        }
        return deque;
    }

    @Test
    public void replacesTheOldSubscriptionAndReportsTheNewOneActive() {
        ObserveSubscriptionImpl useCase = new ObserveSubscriptionImpl(tokens(TOKEN),
                statuses(new ChargeState.Present(7L, 1000L, true), answers(Session.Closed.INSTANCE), false));

        // The old subscription is on charge point 7. The new one asks for 42 with 5,400,000 as
        // inactive, and the Closed answer turns it into the active result.
        ChargeState state = useCase.observeSubscription(42L, 5_400_000L).blockingGet();

        assertEquals(new ChargeState.Present(42L, 5_400_000L, true), state);
        // Only the first status is read; the old subscription is found by its own charge point.
        assertEquals(List.of("observe 42", "unsubscribe 7",
                "subscribe push-1 " + new ChargeState.Present(42L, 5_400_000L, false)), calls);
    }

    @Test
    public void aRefusedSubscriptionIsRetriedOnceAfterResettingTheToken() {
        ObserveSubscriptionImpl useCase = new ObserveSubscriptionImpl(tokens(TOKEN),
                statuses(ChargeState.Unknown.INSTANCE, answers(Session.Open.INSTANCE, Session.Closed.INSTANCE), false));

        // Unknown means there is no old subscription, so nothing is unsubscribed. The calls are
        // observe, subscribe (answered Open, refused), reset, subscribe (answered Closed): four
        // calls, with reset third.
        assertEquals(new ChargeState.Present(42L, 60_000L, true), useCase.observeSubscription(42L, 60_000L).blockingGet());
        assertEquals("reset", calls.get(2));
        assertEquals(4, calls.size());

        calls.clear();
        ObserveSubscriptionImpl refused = new ObserveSubscriptionImpl(tokens(TOKEN),
                statuses(ChargeState.Idle.INSTANCE, answers(Session.Open.INSTANCE, Session.Open.INSTANCE), false));
        // With two Open answers the single retry is refused too, and the result is Unknown.
        assertEquals(ChargeState.Unknown.INSTANCE, refused.observeSubscription(42L, 60_000L).blockingGet());
    }

    @Test
    public void withoutAPushTokenNothingIsAsked() {
        ObserveSubscriptionImpl useCase = new ObserveSubscriptionImpl(tokens(OptionalValue.AbsentValue.INSTANCE),
                statuses(new ChargeState.Present(7L, 1000L, true), answers(), false));
        ObserveLocationImpl location = new ObserveLocationImpl(tokens(OptionalValue.AbsentValue.INSTANCE),
                statuses(new ChargeState.Present(7L, 1000L, true), answers(), false));

        // Without a token, both the use case and the location observer give Unknown, and no
        // repository call is made.
        assertEquals(ChargeState.Unknown.INSTANCE, useCase.observeSubscription(42L, 60_000L).blockingGet());
        assertEquals(List.of(ChargeState.Unknown.INSTANCE), location.observe(42L).toList().blockingGet());
        assertTrue(calls.isEmpty());
    }

    @Test
    public void theStatusSourceEndsAFoundSubscription() {
        ChargeState.Present found = new ChargeState.Present(7L, 1000L, true);
        SubscriptionStatusSourceImpl source = new SubscriptionStatusSourceImpl(tokens(TOKEN),
                statuses(found, answers(), false));
        // A found subscription is ended by unsubscribing its own charge point, and Unknown is
        // returned.
        assertEquals(ChargeState.Unknown.INSTANCE, source.observeStatus(7L).blockingGet());
        assertEquals(List.of("observe 7", "unsubscribe 7"), calls);

        // When the unsubscribe fails, the subscription found is what the caller gets.
        SubscriptionStatusSourceImpl offline = new SubscriptionStatusSourceImpl(tokens(TOKEN),
                statuses(found, answers(), true));
        assertEquals(found, offline.observeStatus(7L).blockingGet());
    }
}
