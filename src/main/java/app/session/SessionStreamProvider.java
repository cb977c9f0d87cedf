/*
 * Exposes, through invoke, a stream of SessionLocation values built from session results. Each
 * result is resolved by SessionPullMapper, which uses the pulled-location stream and the pull
 * consumer held here.
 */
package app.session;

import app.charging.session.LocationEntityByEvse;
import app.time.duration.EvseId;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function0;
import x1.m.b.i;

public final class SessionStreamProvider implements Function0<Observable<SessionLocation>> {
  public final Observable<SessionResult> sessionStream;
  public final Observable<LocationEntityByEvse> pulledStream;
  public final Consumer<EvseId> pull;

  public SessionStreamProvider(Observable<SessionResult> sessionStream, Observable<LocationEntityByEvse> pulledStream, Consumer<EvseId> pull) {
    i.d(sessionStream, "sessionStream");
    i.d(pulledStream, "pulledStream");
    i.d(pull, "pull");
    this.sessionStream = sessionStream;
    this.pulledStream = pulledStream;
    this.pull = pull;
  }

  @Override
  public Observable<SessionLocation> invoke() {
    // flatMapSingle lets several resolutions run at once, so outputs can arrive out of input
    // order, and an error from any of them ends the stream.
    Observable observable = sessionStream.flatMapSingle(new SessionPullMapper<>(this));
    i.c(observable, "sessionStream\n          \u2026n.id, it) }\n            }");
    return observable;
  }
}
