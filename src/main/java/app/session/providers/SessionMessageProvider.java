/*
 * Builds a new PullVehicleWithDelay on each get() call. It combines a Seconds value, the
 * ThreadSchedulers singleton and a SessionId consumer, each resolved from its provider at that
 * moment.
 */
package app.session.providers;

import app.scheduler.ThreadSchedulers;
import app.session.PullVehicleWithDelay;
import app.time.duration.SessionId;
import app.time.duration.Seconds;
import io.reactivex.functions.Consumer;

import javax.inject.Provider;

public final class SessionMessageProvider implements Provider {

  public final Provider<Seconds> userProvider;
  public final Provider<Consumer<SessionId>> messageRelayProvider;

  public SessionMessageProvider(Provider<Seconds> userProvider,
      Provider<Consumer<SessionId>> messageRelayProvider) {
    this.userProvider = userProvider;
    this.messageRelayProvider = messageRelayProvider;
  }

  @Override
  public Object get() {
    // The scheduler is fixed to ThreadSchedulers; only the Seconds value and the consumer vary
    // with the injected providers, in that argument order.
    PullVehicleWithDelay pullVehicleWithDelay = new PullVehicleWithDelay(this.userProvider.get(),
        ThreadSchedulers.INSTANCE, this.messageRelayProvider.get());
    return pullVehicleWithDelay;
  }
}
