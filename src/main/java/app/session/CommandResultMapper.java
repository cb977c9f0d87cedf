/*
 * Maps a Result to an Observable. An Idle unavailable result triggers a customer-details refresh
 * followed by a new session-history query with the held details, filter and count; any other
 * result is emitted again unchanged.
 */
package app.session;

import app.charging.session.CustomerDetails;
import app.charging.session.Result;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import x1.m.b.i;

public final class CommandResultMapper<T, R> implements Function {
  public final GetSessionHistory.HistoryMapper fetchResult;
  public final CustomerDetails details;

  @Override
  public Object apply(Object o) {
    Result value = (Result) o;
    i.d(value, "it");
    Observable observable;
    if (value instanceof Result.Unavailable.Idle) {
      // Run the refresh first, then request again with the same arguments
      io.reactivex.Completable completable = fetchResult.owner.customerDetailsRepository.refreshUser();
      GetSessionHistory.HistoryMapper result = fetchResult;
      // andThen subscribes to the history query only after the refresh completes; if the refresh
      // fails, its error passes on and no query is made.
      observable = completable.andThen(result.owner.sessionHistoryRepository.observeSessions(details, result.filter, result.count));
    } else {
      observable = new io.reactivex.internal.operators.observable.ObservableJust<>(value);
    }
    return observable;
  }

  public CommandResultMapper(GetSessionHistory.HistoryMapper fetchResult, CustomerDetails details) {
    this.fetchResult = fetchResult;
    this.details = details;
  }
}
