/*
 * Calls the Kotlin top-level functions in RxUtilsKt directly. getStatusCodes turns one map entry
 * into an EnumSet of gRPC status codes, and statusFromCancelled maps a cancelled gRPC Context to a
 * Status. Numbers are given as doubles, so the conversion must accept doubles that are integral.
 */
package app.rx2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.common.base.VerifyException;

import io.grpc.Context;
import io.grpc.Status;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import org.junit.Test;

/**
 * The retry policy's status codes as RxUtils reads them from a service config (numbers or names,
 * each checked), and the status a cancelled call context stands for.
 */
public class RetryStatusCodesTest {

    private static Map<String, ?> config(Object... codes) {
        // The codes sit in a list under the given key.
        return Collections.singletonMap("retryableStatusCodes", Arrays.asList(codes));
    }

    @Test
    public void codesAreReadFromNumbersAndNamesAndEachIsChecked() {
        // 14.0 is the gRPC number of UNAVAILABLE, so it and the name "UNAVAILABLE" collapse into
        // one set entry.
        assertEquals(EnumSet.of(Status.Code.UNAVAILABLE, Status.Code.DEADLINE_EXCEEDED),
                RxUtilsKt.getStatusCodes(config(14.0, "DEADLINE_EXCEEDED", "UNAVAILABLE"), "retryableStatusCodes"));
        // A missing key yields null, not an empty set.
        assertNull(RxUtilsKt.getStatusCodes(Collections.<String, Object>emptyMap(), "retryableStatusCodes"));
        // 14.5 is not integral, 99.0 names no code, "NOT_A_CODE" is not a code name, and true is
        // neither a number nor a string.
        for (Object bad : new Object[] {14.5, 99.0, "NOT_A_CODE", true}) {
            try {
                RxUtilsKt.getStatusCodes(config(bad), "retryableStatusCodes");
                fail("accepted " + bad);
            } catch (VerifyException expected) {
                // non-integral, unknown and non-numeric, non-string codes are refused
            }
        }
    }

    @Test
    public void cancelledContextGivesDeadlineExceededForTimeoutsAndCancelledOtherwise() {
        // A context that was never cancelled gives no status.
        assertNull(RxUtilsKt.statusFromCancelled(Context.ROOT));

        Context.CancellableContext timedOut = Context.ROOT.withCancellation();
        TimeoutException timeout = new TimeoutException("too slow");
        // When cancelled with a TimeoutException, the status takes the exception's message as its
        // description and the same exception as its cause.
        timedOut.cancel(timeout);
        Status status = RxUtilsKt.statusFromCancelled(timedOut);
        assertEquals(Status.Code.DEADLINE_EXCEEDED, status.getCode());
        assertEquals("too slow", status.getDescription());
        assertTrue(status.getCause() == timeout);

        Context.CancellableContext plain = Context.ROOT.withCancellation();
        // Cancelling with no cause, and with a cause other than a timeout, both give CANCELLED.
        plain.cancel(null);
        assertEquals(Status.Code.CANCELLED, RxUtilsKt.statusFromCancelled(plain).getCode());

        Context.CancellableContext failed = Context.ROOT.withCancellation();
        failed.cancel(new IllegalStateException("boom"));
        assertEquals(Status.Code.CANCELLED, RxUtilsKt.statusFromCancelled(failed).getCode());
    }
}
