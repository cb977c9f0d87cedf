/*
 * Resolves the location for one session result. For a Found session, it triggers a pull of the
 * session's EVSE and waits on the pulled stream for an entry that SessionIdPredicate accepts. If
 * IsCardPredicate rejects the first such entry, the result is Required.Missing. A Missing session
 * gives Required.Missing at once. Either outcome is mapped with DetailsMapper together with the
 * session.
 */
package app.session;

import app.optional.Required;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import x1.m.b.i;

public final class SessionPullMapper<T, R> implements Function {
  public final SessionStreamProvider provider;

  @Override
  public Object apply(Object o) {
    SessionResult session = (SessionResult) o;
    i.d(session, "session");
    io.reactivex.Single single;
    if (session instanceof SessionResult.Found) {
      io.reactivex.Maybe pulledLocation = provider.pulledStream.filter(new SessionIdPredicate<>(session)).firstOrError().filter(IsCardPredicate.INSTANCE).map(LocationPresentExtractor.INSTANCE).map(WrapCardMapper.INSTANCE);
      Required.Missing missing = Required.Missing.INSTANCE;
      io.reactivex.Single pulledOrMissing = new io.reactivex.internal.operators.maybe.MaybeToSingle<>(pulledLocation, missing);
      i.c(pulledOrMissing, "pulledStream\n           \u2026       .toSingle(Missing)");
      io.reactivex.Single pullRequest = io.reactivex.Single.just(((SessionResult.Found) session).evse).doOnSuccess(provider.pull);
      io.reactivex.Completable pullCompletable = new io.reactivex.internal.operators.completable.CompletableFromSingle<>(pullRequest);
      // merge subscribes to the pulled stream before the pull is triggered, so an immediate reply
      // is not missed. The pull Completable emits no items, so firstOrError yields the pulled
      // value.
      single = Observable.merge(pulledOrMissing.toObservable(), pullCompletable.toObservable()).firstOrError();
    } else {
      if (!(session instanceof SessionResult.Missing)) {
        throw new kotlin.NoWhenBranchMatchedException();
      }
      Required.Missing missing = Required.Missing.INSTANCE;
      single = new io.reactivex.internal.operators.single.SingleJust<>(missing);
    }
    return single.map(new DetailsMapper<>(session));
  }

  public SessionPullMapper(SessionStreamProvider provider) {
    this.provider = provider;
  }
}
