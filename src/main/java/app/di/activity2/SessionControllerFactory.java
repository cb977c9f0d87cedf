package app.di.activity2;

import app.charging.ui.BarcodeCaptureViewImpl;

import app.subscription.countries.CountryRepository;

import javax.inject.Provider;

/**
 * Builds a new BarcodeCaptureViewImpl on every get() call from the holder's activity and binding.
 */
public final class SessionControllerFactory implements Provider {
  public final BarcodeCaptureHolder holder;

  public final Provider<CountryRepository> repositoryProvider;

  public SessionControllerFactory(BarcodeCaptureHolder holder,
      Provider<CountryRepository> repositoryProvider) {
    this.holder = holder;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object get() {
    CountryRepository repository = repositoryProvider.get();
    // The holder fields are passed through without null checks, unlike the activity providers.
    return new BarcodeCaptureViewImpl(holder.activity, holder.session, repository);
  }
}
