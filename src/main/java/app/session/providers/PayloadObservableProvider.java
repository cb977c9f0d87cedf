/*
 * Connects the session-id relay of a PayloadHolder to SessionRepository.getSessions and returns
 * the resulting SessionResult stream. Ids pushed through the relay obtained from
 * PayloadRelayProvider reach that same relay object only when both providers share one holder
 * instance.
 */
package app.session.providers;

import app.optional.Optional;
import app.scheduler.ThreadSchedulers;
import app.session.SessionResult;
import app.subscription.countries.SessionRepository;

import io.reactivex.Observable;

import java.util.Objects;

import javax.inject.Provider;

public final class PayloadObservableProvider implements Provider {

  public final PayloadHolder holder;
  public final Provider<SessionRepository> provider;

  public PayloadObservableProvider(PayloadHolder payloadHolder, Provider<SessionRepository> provider) {
    this.holder = payloadHolder;
    this.provider = provider;
  }

  @Override
  public Object get() {
    PayloadHolder payloadHolder = this.holder;
    Observable<SessionResult> sessionResult = this.provider.get()
        .getSessions(payloadHolder.payloadRelay, new Optional.Some<>(ThreadSchedulers.INSTANCE));
    Objects.requireNonNull(sessionResult,
        "Cannot return null from a non-@Nullable @Provides method");
    return sessionResult;
  }
}
