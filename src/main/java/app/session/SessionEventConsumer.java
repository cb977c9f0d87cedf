/*
 * Stores a new local status for a session being stopped, based on a report-fetch result. Loading
 * becomes StopRequested and Done becomes Completed, both keeping the start of the held status.
 * Error becomes FailedToStop with Reason.Invalid. Results other than Result.Some are ignored.
 */
package app.session;

import app.account.ReportFetcher;
import app.charging.session.ChargingSession;
import app.charging.session.LocalStatusEntity;
import app.charging.session.Result;
import app.error.Reason;
import app.time.duration.Instant;
import io.reactivex.functions.Consumer;

public final class SessionEventConsumer<T> implements Consumer {
  public final StopSession.StatusMapper handler;
  public final ChargingSession.Status status;

  @Override
  public void accept(Object o) throws Exception {
    Result result = (Result) o;
    if (result instanceof Result.Some) {
      ReportFetcher.ReportFetchResult fetchResult = (ReportFetcher.ReportFetchResult) ((Result.Some) result).value;
      ChargingSession.Status next;
      if (fetchResult instanceof ReportFetcher.ReportFetchResult.ReportFetchLoading) {
        // For Loading and Done, the held status must be Active.Started; any other status makes the
        // cast throw ClassCastException.
        next = new ChargingSession.Status.Active.StopRequested(((ChargingSession.Status.Active.Started) status).getStart());
      } else if (fetchResult instanceof ReportFetcher.ReportFetchResult.ReportFetchDone) {
        // The end time is the current wall-clock time read here, not a time taken from the result.
        next = new ChargingSession.Status.Completed(((ChargingSession.Status.Active.Started) status).getStart(), new Instant(System.currentTimeMillis()));
      } else {
        if (!(fetchResult instanceof ReportFetcher.ReportFetchResult.ReportFetchError)) {
          throw new kotlin.NoWhenBranchMatchedException();
        }
        next = new ChargingSession.Status.Failed.FailedToStop(Reason.Invalid.INSTANCE);
      }
      StopSession.StatusMapper handler2 = handler;
      // The entity is passed to the owner's statusRepository under the handler's session id.
      handler2.owner.statusRepository.accept(new LocalStatusEntity(handler2.sessionId, next));
    }
  }

  public SessionEventConsumer(StopSession.StatusMapper handler, ChargingSession.Status status) {
    this.handler = handler;
    this.status = status;
  }
}
