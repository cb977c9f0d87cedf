/*
 * Each get call takes one value from each of the five providers and builds a new StartSessionImpl.
 */
package app.session;

import app.optional.Optional;
import app.scheduler.SchedulerProvider;
import app.domain.subscription.CurrentSessionRepository;
import app.domain.subscription.MyActivityRepository;
import app.subscription.countries.ChatRepository;
import app.subscription.countries.SessionRepository;

import javax.inject.Provider;

/**
 * Builds a StartSessionImpl. It does this from the current-session, status, session and activity
 * repositories and the schedulers.
 */
public final class SessionFactory implements Provider {
   public final Provider<CurrentSessionRepository> repositoryProvider;
   /**
    * Supplies the ChatRepository, passed as the second constructor argument.
    */
   public final Provider<ChatRepository> cacheProvider;
   /**
    * Supplies the SessionRepository, passed as the third constructor argument.
    */
   public final Provider<SessionRepository> vehicleProvider;
   /**
    * Supplies the MyActivityRepository, passed as the fourth constructor argument.
    */
   public final Provider<MyActivityRepository> mapperProvider;
   public final Provider<Optional<SchedulerProvider>> schedulersProvider;

   public SessionFactory(
      Provider<CurrentSessionRepository> repositoryProvider,
      Provider<ChatRepository> cacheProvider,
      Provider<SessionRepository> vehicleProvider,
      Provider<MyActivityRepository> mapperProvider,
      Provider<Optional<SchedulerProvider>> schedulersProvider) {
      super();
      this.repositoryProvider = repositoryProvider;
      this.cacheProvider = cacheProvider;
      this.vehicleProvider = vehicleProvider;
      this.mapperProvider = mapperProvider;
      this.schedulersProvider = schedulersProvider;
   }

   @Override
   public StartSessionImpl get() {
      // Arguments are positional in the order current session, chat, session, activity,
      // schedulers, so this order must match StartSessionImpl's constructor.
      return new StartSessionImpl(repositoryProvider.get(), cacheProvider.get(), vehicleProvider.get(),
              mapperProvider.get(), schedulersProvider.get());
   }
}
