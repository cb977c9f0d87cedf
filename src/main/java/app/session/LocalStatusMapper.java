/*
 * Turns the latest optional local status of one session into a stream of status updates. If the
 * local entity belongs to this session and is Idle or Active, backend updates are requested with a
 * false flag and merged with the after stream. If it is Completed or Failed, the result is empty.
 * A missing entity, or one for another session, requests backend updates with a true flag, also
 * merged with after.
 */
package app.session;

import app.charging.session.ChargingSession;
import app.charging.session.LocalStatusEntity;
import app.optional.Optional;
import app.time.duration.SessionId;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableEmpty;
import kotlin.jvm.functions.Function2;
import x1.m.b.i;

public final class LocalStatusMapper<T, R> implements Function {
  public final StatusUpdatesHandler handler;
  public final SessionId sessionId;
  public final Observable after;

  @Override
  public Object apply(Object o) {
    Optional localStatus = (Optional) o;
    i.d(localStatus, "localStatus");
    Observable observable;
    if (localStatus instanceof Optional.Some) {
      Optional.Some some = (Optional.Some) localStatus;
      // Matches on localId, so a stored status from a different session is handled the same as
      // having none.
      if (i.a(((LocalStatusEntity) some.value).localId, sessionId)) {
        ChargingSession.Status status = ((LocalStatusEntity) some.value).status;
        if (status instanceof ChargingSession.Status.Idle || status instanceof ChargingSession.Status.Active) {
          Function2 source = handler.owner.backendStatusUpdate;
          SessionId id = sessionId;
          i.c(id, "id");
          // merge subscribes to both sources together, so after emits alongside the backend stream
          // rather than following it.
          observable = Observable.merge((io.reactivex.ObservableSource) source.invoke(id, Boolean.FALSE), after);
        } else {
          if (!(status instanceof ChargingSession.Status.Completed) && !(status instanceof ChargingSession.Status.Failed)) {
            // Any other status type ends with NoWhenBranchMatchedException.
            throw new kotlin.NoWhenBranchMatchedException();
          }
          // Finished sessions produce no further updates
          observable = ObservableEmpty.INSTANCE;
        }
      } else {
        Function2 source = handler.owner.backendStatusUpdate;
        SessionId id = sessionId;
        i.c(id, "id");
        observable = Observable.merge((io.reactivex.ObservableSource) source.invoke(id, Boolean.TRUE), after);
      }
    } else {
      if (!(localStatus instanceof Optional.None)) {
        // An Optional that is neither Some nor None throws NoWhenBranchMatchedException.
        throw new kotlin.NoWhenBranchMatchedException();
      }
      Function2 source = handler.owner.backendStatusUpdate;
      SessionId id = sessionId;
      i.c(id, "id");
      observable = Observable.merge((io.reactivex.ObservableSource) source.invoke(id, Boolean.TRUE), after);
    }
    return observable;
  }

  public LocalStatusMapper(StatusUpdatesHandler handler, SessionId sessionId, Observable after) {
    this.handler = handler;
    this.sessionId = sessionId;
    this.after = after;
  }
}
