/*
 * Builds a new ListRepositoryUseCase on each get() call, resolving the model repository provider
 * at that moment rather than at construction.
 */
package app.session;

import app.subscription.countries.ModelRepository;
import javax.inject.Provider;

/**
 * Creates {@link ListRepositoryUseCase}.
 */
public final class ListRepositoryFactory implements Provider {
    public final Provider<ModelRepository> repository;

    public ListRepositoryFactory(Provider<ModelRepository> repository) {
        this.repository = repository;
    }

    @Override
    public Object get() {
        return new ListRepositoryUseCase(repository.get());
    }
}
