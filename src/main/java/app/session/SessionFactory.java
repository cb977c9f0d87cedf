package app.session;

import app.optional.Optional;
import app.scheduler.SchedulerProvider;
import app.subscription.countries.CacheRepository;
import app.subscription.countries.MapperRepository;
import app.subscription.countries.SessionRepository;
import app.subscription.countries.VehicleRepository;

import javax.inject.Provider;

/**
 * Builds a StartSession. It does this from the session, cache, vehicle and mapper repositories and
 * the schedulers.
 */
public final class SessionFactory implements Provider {
   public final Provider<SessionRepository> repositoryProvider;
   public final Provider<CacheRepository> cacheProvider;
   public final Provider<VehicleRepository> vehicleProvider;
   public final Provider<MapperRepository> mapperProvider;
   public final Provider<Optional<SchedulerProvider>> schedulersProvider;

   public SessionFactory(
      Provider<SessionRepository> repositoryProvider,
      Provider<CacheRepository> cacheProvider,
      Provider<VehicleRepository> vehicleProvider,
      Provider<MapperRepository> mapperProvider,
      Provider<Optional<SchedulerProvider>> schedulersProvider) {
      super();
      this.repositoryProvider = repositoryProvider;
      this.cacheProvider = cacheProvider;
      this.vehicleProvider = vehicleProvider;
      this.mapperProvider = mapperProvider;
      this.schedulersProvider = schedulersProvider;
   }

   /**
    * Each call returns a new instance, with the providers passed in the constructor's order.
    */
   @Override
   public StartSession get() {
      return new StartSession(repositoryProvider.get(), cacheProvider.get(), vehicleProvider.get(),
              mapperProvider.get(), schedulersProvider.get());
   }
}
