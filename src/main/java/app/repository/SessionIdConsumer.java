/*
 * For each charge session state response, records the response id as the existing session by
 * calling the static saveExistingSession with the held repository.
 */
package app.repository;

import com.brinobex.data.backend.response.ChargeSessionStateResponse;
import io.reactivex.functions.Consumer;

public final class SessionIdConsumer<T> implements Consumer {
  public final PushSubscriptionRepository repository;

  public SessionIdConsumer(PushSubscriptionRepository store) {
    this.repository = store;
  }

  @Override
  public void accept(Object obj) {
    // Any other input type fails this cast with ClassCastException before anything is saved.
    ChargeSessionStateResponse chargeSessionStateResponse = (ChargeSessionStateResponse) obj;
    PushSubscriptionRepository.saveExistingSession(this.repository, chargeSessionStateResponse.getId());
  }
}
