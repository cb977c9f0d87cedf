package app.session;

import app.account.ReportFetcher;
import app.charging.session.ChargingSession;
import app.charging.session.LocalStatusEntity;
import app.charging.session.Result;

import io.reactivex.functions.Consumer;

/**
 * Once the backend has taken the stop request of a started session (the stop is in progress), the
 * session's local status becomes stop requested, from the same start, so the screens show it
 * stopping before the backend reports it stopped.
 */
public final class StopResultMapper<T> implements Consumer<Result<ReportFetcher.ReportFetchResult>> {
    public final StopSession.StatusMapper owner;
    public final ChargingSession.Status status;

    public StopResultMapper(StopSession.StatusMapper owner, ChargingSession.Status status) {
        this.owner = owner;
        this.status = status;
    }

    @Override
    public void accept(Result<ReportFetcher.ReportFetchResult> result) throws Exception {
        if (result instanceof Result.Some
                && ((Result.Some<ReportFetcher.ReportFetchResult>) result).value == ReportFetcher.ReportFetchResult.ReportFetchLoading.INSTANCE
                && this.status instanceof ChargingSession.Status.Active) {
            ChargingSession.Status stopping = new ChargingSession.Status.Active.StopRequested(((ChargingSession.Status.Active) this.status).getStart());
            this.owner.owner.statusRepository.accept(new LocalStatusEntity(this.owner.sessionId, stopping));
        }
    }
}
