/*
 * Injection provider that builds a MergedSessionStream from the session-id stream, the
 * pulled-result stream and the pull consumer, taking each from its provider on every get.
 */
package app.session;

import app.time.duration.SessionId;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import javax.inject.Provider;

public final class MergedSessionFactory implements Provider {
   public final Provider<Observable<SessionId>> sessionIdStreamProvider;
   public final Provider<Observable<SessionResult>> pulledStreamProvider;
   public final Provider<Consumer<SessionId>> pullProvider;

   public MergedSessionFactory(
      Provider<Observable<SessionId>> sessionIdStreamProvider,
      Provider<Observable<SessionResult>> pulledStreamProvider,
      Provider<Consumer<SessionId>> pullProvider) {
      super();
      this.sessionIdStreamProvider = sessionIdStreamProvider;
      this.pulledStreamProvider = pulledStreamProvider;
      this.pullProvider = pullProvider;
   }

   @Override
   public MergedSessionStream get() {
      // Each get returns a separate holder, and each of its invoke calls builds its own shared
      // pipeline.
      return new MergedSessionStream(sessionIdStreamProvider.get(), pulledStreamProvider.get(), pullProvider.get());
   }
}
