/*
 * Hands out the ChatRepository resolved from its provider, after checking that both the module
 * instance and the repository are non-null.
 */
package app.session.providers;

import app.subscription.countries.ChatRepository;

import java.util.Objects;

import javax.inject.Provider;

public final class NullCheckedProvider implements Provider {

  public final EmptyLocalStatusModule module;
  public final Provider<ChatRepository> provider;

  public NullCheckedProvider(EmptyLocalStatusModule emptyLocalStatusModule,
      Provider<ChatRepository> provider) {
    this.module = emptyLocalStatusModule;
    this.provider = provider;
  }

  @Override
  public Object get() {
    EmptyLocalStatusModule localStatusModule = this.module;
    ChatRepository repository = this.provider.get();
    // The repository has already been resolved before this check runs. A null module throws a
    // NullPointerException with no message, even when the repository is valid.
    Objects.requireNonNull(localStatusModule);
    Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
