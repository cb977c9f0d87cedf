/*
 * Produces one shared stream of session results. Each incoming session id is passed to the pull
 * consumer as a side effect and then dropped, so only pulledStream's results reach subscribers.
 * replay(1) with refCount lets all subscribers share one upstream subscription, gives late
 * subscribers the latest result, and keeps both sources subscribed while at least one subscriber
 * remains.
 */
package app.session;

import app.time.duration.SessionId;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.observable.ObservableRefCount;
import io.reactivex.observables.ConnectableObservable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class MergedSessionStream implements Function0<Observable<SessionResult>> {
   public final Observable<SessionId> sessionIdStream;
   public final Observable<SessionResult> pulledStream;
   public final Consumer<SessionId> pull;

   public MergedSessionStream(
      Observable<SessionId> sessionIdStream,
      Observable<SessionResult> pulledStream,
      Consumer<SessionId> pull) {
      super();
      Intrinsics.checkNotNullParameter(sessionIdStream, "sessionIdStream");
      Intrinsics.checkNotNullParameter(pulledStream, "pulledStream");
      Intrinsics.checkNotNullParameter(pull, "pull");
      this.sessionIdStream = sessionIdStream;
      this.pulledStream = pulledStream;
      this.pull = pull;
   }

   @Override
   public Observable<SessionResult> invoke() {
      Observable<SessionResult> pulled = pulledStream;
      // doOnNext triggers a pull for each id, and pulls happen only while the merge below is
      // subscribed to this stream.
      Observable<SessionId> sessions = this.sessionIdStream.doOnNext(this.pull);
      // ignoreElements keeps session ids out of the output but still subscribes to them; because
      // they are a merge source, an error from them ends the merged stream.
      ConnectableObservable connectable = Observable.merge(pulled, new io.reactivex.internal.operators.observable.ObservableIgnoreElementsCompletable<>(sessions).toObservable()).replay(1);
      // refCount connects on the first subscriber and disconnects after the last one leaves;
      // callers who want a shared pipeline must reuse this Observable rather than call invoke
      // again.
      ObservableRefCount refCounted = new ObservableRefCount<>(connectable);
      Intrinsics.checkNotNullExpressionValue(refCounted, "Observable.merge(stream,\u2026)\n            .refCount()");
      return refCounted;
   }
}
