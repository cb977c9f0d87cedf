/*
 * Forwards invoke() straight to the model repository's getModels(), adding no caching, filtering
 * or threading. Every call returns whatever Observable the repository hands back, so emission and
 * completion behaviour are entirely the repository's.
 */
package app.session;

import app.account.ListProvider;
import app.charging.session.Model;
import app.subscription.countries.ModelRepository;
import io.reactivex.Observable;
import java.util.List;

/**
 * Provides the available {@link Model}s from the repository.
 */
public final class ListRepositoryUseCase implements ListProvider {
    public final ModelRepository repository;

    public ListRepositoryUseCase(ModelRepository repository) {
        this.repository = repository;
    }

    @Override
    public Observable<List<Model>> invoke() {
        return repository.getModels();
    }
}
