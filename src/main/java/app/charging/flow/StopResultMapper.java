/*
 * Converts the result of a stop-session report fetch into a StopState for StopSessionMapper2. A
 * loading report counts as Stopping and logs a stop_requested click through the analytics reached
 * via parent.scope.mapper. Finished reports, failed reports and unavailable results become
 * NotPossible with a Network, Timeout or Server fault. Connectivity problems keep their reason.
 */
package app.charging.flow;

import app.charging.flow.StopSessionMapper.StopState;
import app.account.ReportFetcher.ReportFetchResult;
import app.error.Fault;
import app.charging.session.Result;
import io.reactivex.functions.Function;

import x1.m.b.i;

public final class StopResultMapper<T, R> implements Function {
    public final StopSessionMapper2 parent;

    public StopResultMapper(StopSessionMapper2 parent) {
        this.parent = parent;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        Result result = (Result) obj;
        i.d(result, "result");
        if (result instanceof Result.Some) {
            ReportFetchResult reportFetchResult = (ReportFetchResult) ((Result.Some) result).value;
            if (reportFetchResult instanceof ReportFetchResult.ReportFetchLoading) {
                this.parent.scope.mapper.analytics.trackClick("charging", "stop_requested");
                return StopState.Stopping.INSTANCE;
            } else if (reportFetchResult instanceof ReportFetchResult.ReportFetchDone) {
                // ReportFetchDone maps to NotPossible with Fault.Network, which
                // StopSessionErrorHandler reports as sessionAlreadyStopped.
                return new StopState.NotPossible(Fault.Network.INSTANCE);
            } else {
                if (reportFetchResult instanceof ReportFetchResult.ReportFetchError) {
                    return new StopState.NotPossible(Fault.Timeout.INSTANCE);
                }
                // Any other report type throws, so a new ReportFetchResult subclass needs its own
                // branch here.
                throw new kotlin.NoWhenBranchMatchedException();
            }
        } else if (result instanceof Result.ConnectivityProblem) {
            return new StopState.ConnectivityProblem(((Result.ConnectivityProblem) result).getReason());
        } else {
            if (result instanceof Result.Unavailable) {
                return new StopState.NotPossible(Fault.Server.INSTANCE);
            }
            throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
