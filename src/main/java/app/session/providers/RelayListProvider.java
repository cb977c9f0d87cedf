/*
 * Returns the AuthId-list relay of its RelayHolder, so callers can push lists into the same relay
 * that ListStreamProvider hands to the repository when both share the holder.
 */
package app.session.providers;

import com.jakewharton.rxrelay2.PublishRelay;

import app.time.duration.AuthId;

import java.util.List;
import java.util.Objects;

import javax.inject.Provider;

public final class RelayListProvider implements Provider {

  public final RelayHolder holder;

  public RelayListProvider(RelayHolder relayHolder) {
    this.holder = relayHolder;
  }

  @Override
  public Object get() {
    PublishRelay<List<AuthId>> listRelay = this.holder.listRelay;
    Objects.requireNonNull(listRelay, "Cannot return null from a non-@Nullable @Provides method");
    return listRelay;
  }
}
