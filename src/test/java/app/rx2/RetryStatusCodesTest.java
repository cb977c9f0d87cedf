/*
 * Calls three RxUtilsKt helpers directly, with no channel or app running: reading retry status
 * codes from a config map, turning a cancelled gRPC Context into a Status, and the queue drain
 * loop. Each test builds its inputs by hand: a one-key map, cancellable contexts, or a hand-made
 * QueueDrainObserver over a single-producer queue. It then checks the result, or that a
 * VerifyException is thrown.
 */
package app.rx2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.common.base.VerifyException;

import io.grpc.Context;
import io.grpc.Status;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.internal.observers.QueueDrainObserver;
import io.reactivex.internal.queue.SpscLinkedArrayQueue;
import io.reactivex.observers.TestObserver;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import org.junit.Test;

/**
 * The retry policy's status codes as RxUtils reads them from a service config (numbers or names,
 * each checked), and the status a cancelled call context stands for; and the queue drain, which
 * ends with the upstream's error.
 */
public class RetryStatusCodesTest {

    /**
     * Every call in the test reads back this one key, and the codes go into the list with their
     * Java types as given (Double, String, Boolean).
     */
    private static Map<String, ?> config(Object... codes) {
        return Collections.singletonMap("retryableStatusCodes", Arrays.asList(codes));
    }

    @Test
    public void codesAreReadFromNumbersAndNamesAndEachIsChecked() {
        // 14.0 is a Double, as a JSON parser gives numbers, and it names the same code as
        // "UNAVAILABLE", so three entries give a two-member set.
        assertEquals(EnumSet.of(Status.Code.UNAVAILABLE, Status.Code.DEADLINE_EXCEEDED),
                RxUtilsKt.getStatusCodes(config(14.0, "DEADLINE_EXCEEDED", "UNAVAILABLE"), "retryableStatusCodes"));
        // A missing key gives null, not an empty set.
        assertNull(RxUtilsKt.getStatusCodes(Collections.<String, Object>emptyMap(), "retryableStatusCodes"));
        // Each value is tried alone: 14.5 has a fraction, 99.0 is integral but names no code,
        // "NOT_A_CODE" is no code name, and true is neither a number nor a string.
        for (Object bad : new Object[] {14.5, 99.0, "NOT_A_CODE", true}) {
            try {
                RxUtilsKt.getStatusCodes(config(bad), "retryableStatusCodes");
                // fail throws an AssertionError, which the catch below does not take, so an
                // accepted value fails the test.
                fail("accepted " + bad);
            } catch (VerifyException expected) {
                // non-integral, unknown and non-numeric, non-string codes are refused
            }
        }
    }

    @Test
    public void cancelledContextGivesDeadlineExceededForTimeoutsAndCancelledOtherwise() {
        // The root context is never cancelled, so there is no status.
        assertNull(RxUtilsKt.statusFromCancelled(Context.ROOT));

        Context.CancellableContext timedOut = Context.ROOT.withCancellation();
        TimeoutException timeout = new TimeoutException("too slow");
        timedOut.cancel(timeout);
        Status status = RxUtilsKt.statusFromCancelled(timedOut);
        assertEquals(Status.Code.DEADLINE_EXCEEDED, status.getCode());
        // The description is the timeout's message, and the cause is the same exception instance,
        // checked by identity below.
        assertEquals("too slow", status.getDescription());
        assertTrue(status.getCause() == timeout);

        Context.CancellableContext plain = Context.ROOT.withCancellation();
        // A cancel with no cause still gives CANCELLED.
        plain.cancel(null);
        assertEquals(Status.Code.CANCELLED, RxUtilsKt.statusFromCancelled(plain).getCode());

        Context.CancellableContext failed = Context.ROOT.withCancellation();
        // A cause other than a timeout also gives CANCELLED; only the TimeoutException above gave
        // DEADLINE_EXCEEDED.
        failed.cancel(new IllegalStateException("boom"));
        assertEquals(Status.Code.CANCELLED, RxUtilsKt.statusFromCancelled(failed).getCode());
    }

    @Test
    public void drainLoopEndsWithTheUpstreamErrorInsteadOfCompleting() {
        IllegalStateException failure = new IllegalStateException("upstream failed");
        // Each setting gets a fresh downstream, queue and upstream, so the two runs share nothing.
        for (boolean delayError : new boolean[] {false, true}) {
            TestObserver<Object> downstream = new TestObserver<>();
            // The TestObserver must have onSubscribe called before it takes events.
            downstream.onSubscribe(Disposables.empty());
            SpscLinkedArrayQueue<Object> queue = new SpscLinkedArrayQueue<>(8);
            // onNext only queues, and onError and onComplete only set the done and error fields;
            // drainLoop reads the queue and those fields, and accept hands each value on to the
            // downstream.
            QueueDrainObserver<Object, Object, Object> upstream = new QueueDrainObserver<Object, Object, Object>(downstream, queue) {
                @Override public void onSubscribe(Disposable d) { }
                @Override public void onNext(Object t) { queue.offer(t); }
                @Override public void onError(Throwable t) { error = t; done = true; }
                @Override public void onComplete() { done = true; }
                @Override public void accept(Observer<? super Object> a, Object v) { a.onNext(v); }
            };
            upstream.onNext("queued");
            // Both events come before the drain, so drainLoop finds one queued item together with
            // a finished upstream that holds an error.
            upstream.onError(failure);
            RxUtilsKt.drainLoop(queue, downstream, delayError, null, upstream);
            // without delayError the queued item is dropped; with it the item goes first
            downstream.assertValueCount(delayError ? 1 : 0).assertError(failure);
        }
    }
}
