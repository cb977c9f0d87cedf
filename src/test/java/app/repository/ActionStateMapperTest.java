/*
 * Applies ActionStateMapper.INSTANCE to each RequestResult case and collects what the returned
 * Maybe emits. Each of the four failed-write cases must yield exactly one ChargeTokenSyncFailed. A
 * failed or successful read, and a successful write, must yield nothing.
 */
package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.repository.ChargeTokenSync.ChargeTokenSyncState;
import app.repository.ChargeTokenSync.RequestResult;

import io.reactivex.Maybe;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Token sync with the home charger: every failed write (rejected, conflict, expired, offline) is
 * reported as a failed sync, while reads, failed or not, and a successful write report nothing.
 */
public class ActionStateMapperTest {

    /**
     * Turns the Maybe into a list of zero or one element and blocks until it completes.
     */
    private static List<ChargeTokenSyncState.ChargeTokenSyncResult> run(RequestResult result) {
        Maybe<? extends ChargeTokenSyncState.ChargeTokenSyncResult> maybe = ActionStateMapper.INSTANCE.apply(result);
        // The cast is needed because the Maybe's element type is a wildcard; it must happen before
        // toList so the list has a concrete element type.
        return maybe.toObservable().cast(ChargeTokenSyncState.ChargeTokenSyncResult.class).toList().blockingGet();
    }

    @Test
    public void failedWritesReportAFailedSync() {
        // Adding a new failed-write case to this list is enough to cover it.
        for (RequestResult failed : Arrays.asList(
                RequestResult.WriteResultGroup.Failed.Rejected.INSTANCE,
                RequestResult.WriteResultGroup.Failed.Conflict.INSTANCE,
                RequestResult.WriteResultGroup.Failed.Expired.INSTANCE,
                RequestResult.WriteResultGroup.Failed.Offline.INSTANCE)) {
            List<ChargeTokenSyncState.ChargeTokenSyncResult> out = run(failed);
            assertEquals(1, out.size());
            assertSame(ChargeTokenSyncState.ChargeTokenSyncResult.ChargeTokenSyncFailed.INSTANCE, out.get(0));
        }
    }

    @Test
    public void readsAndSuccessfulWritesReportNothing() {
        // A failed read still reports nothing; only failed writes count as a failed sync.
        assertTrue(run(RequestResult.ResultGroup.ResultFailure.INSTANCE).isEmpty());
        assertTrue(run(RequestResult.ResultGroup.ResultSuccess.INSTANCE).isEmpty());
        assertTrue(run(RequestResult.WriteResultGroup.Success.INSTANCE).isEmpty());
    }
}
