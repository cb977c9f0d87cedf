/*
 * Injection provider that builds a UserStateSource from a user use case, a source adapter, a
 * session-result stream and a consumer that pulls by auth ids, asking each provider once per get.
 */
package app.session;

import app.account.GetUserUseCase;
import app.chargecard.LanleViaSource;
import app.charging.session.Result;
import app.charging.session.SessionEntity;
import app.time.duration.AuthId;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Provider;

public final class StreamFactory implements Provider {
   public final Provider<GetUserUseCase> addressProvider;
   public final Provider<LanleViaSource> adapterProvider;
   /**
    * Each emission is a Result wrapping a whole session list, not a single session.
    */
   public final Provider<Observable<Result<List<SessionEntity>>>> sessionStreamProvider;
   public final Provider<Consumer<List<AuthId>>> pullProvider;

   public StreamFactory(
      Provider<GetUserUseCase> addressProvider,
      Provider<LanleViaSource> adapterProvider,
      Provider<Observable<Result<List<SessionEntity>>>> sessionStreamProvider,
      Provider<Consumer<List<AuthId>>> pullProvider) {
      super();
      this.addressProvider = addressProvider;
      this.adapterProvider = adapterProvider;
      this.sessionStreamProvider = sessionStreamProvider;
      this.pullProvider = pullProvider;
   }

   @Override
   public UserStateSource get() {
      // Argument order must match the UserStateSource constructor: use case, adapter, session
      // stream, pull consumer.
      return new UserStateSource(addressProvider.get(), adapterProvider.get(), sessionStreamProvider.get(), pullProvider.get());
   }
}
