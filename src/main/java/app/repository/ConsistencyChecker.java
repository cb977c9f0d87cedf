/*
 * Deletes surplus user entities through the repository's currentUserDao and reports each cleanup
 * to the error reporter as an IllegalStateException.
 */
package app.repository;

import entity.model.IdHolder;
import app.load.response.Logger;
import io.reactivex.functions.Consumer;
import java.util.List;

/**
 * Deletes surplus stored entities and reports the inconsistency. When logged in, the entity with the
 * lowest id is kept; otherwise all entities are deleted.
 */
public final class ConsistencyChecker<T> implements Consumer<List<? extends IdHolder>> {
    public final AccountRepositoryImpl repository;
    public final boolean isLoggedIn;

    public ConsistencyChecker(AccountRepositoryImpl repo, boolean isLoggedIn) {
        this.repository = repo;
        this.isLoggedIn = isLoggedIn;
    }

    @Override
    public void accept(List<? extends IdHolder> entities) {
        List list;

        if (this.isLoggedIn) {
            // Logged in with exactly one entity is the consistent case: nothing is deleted and
            // nothing is reported.
            if (entities.size() == 1) {
                list = kotlin.collections.EmptyList.INSTANCE;
            } else {
                // Any other logged-in count, zero included, goes through x1.i.l.u with
                // EntityIdComparator and then through x1.i.l.l with 1 to pick the entities to
                // delete.
                list = x1.i.l.l(x1.i.l.u(entities, new EntityIdComparator<>()), 1);
            }
        } else {
            // When logged out, every entity is surplus; an empty list still deletes and reports
            // nothing.
            list = entities;
        }
        if (!list.isEmpty()) {
            for (IdHolder idHolder : (List<IdHolder>) list) {
                this.repository.currentUserDao.delete(idHolder);
            }
            Logger errorReporter = this.repository.errorReporter;
            StringBuilder message = new StringBuilder("checkConsistency failed: isLoggedIn:");
            message.append(this.isLoggedIn);
            message.append(" entities:");
            // The message gives the original entity count, not the number deleted; for example,
            // three entities while logged in read "isLoggedIn:true entities:3".
            message.append(entities.size());
            errorReporter.error(new IllegalStateException(message.toString()));
        }
    }
}
