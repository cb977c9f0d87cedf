/*
 * Converts a backend Result holding a list of session entities into a Result holding the matching
 * SessionEntity list, mapped in order via mapSession.
 */
package app.session.data;

import app.charging.session.Result;

import com.brinobex.data.backend.model.SessionBackendEntity;

import io.reactivex.functions.Function;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SessionListMapper<T, R> implements Function {

    public final CachedSessionRepository repository;

    @Override
    public Object apply(Object o) {
        Result it = (Result) o;
        Intrinsics.checkNotNullParameter(it, "result");
        Result sessions;

        if (it instanceof Result.Some) {
            Iterable entities = (Iterable)((Result.Some)it).value;
            // The list is presized to the source size, or to 10 when the iterable is not a
            // Collection.
            ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(entities, 10));

            for (SessionBackendEntity entity : (Iterable<SessionBackendEntity>) entities) {
                list.add(CachedSessionRepository.mapSession(this.repository, entity));
            }

            sessions = new Result.Some(list);
        } else {
            // ConnectivityProblem and Unavailable pass through unchanged. Any other Result subtype
            // throws NoWhenBranchMatchedException, which errors the Single.
            if (!(it instanceof Result.ConnectivityProblem) && !(it instanceof Result.Unavailable)) {
                throw new NoWhenBranchMatchedException();
            }

            sessions = it;
        }
        return sessions;
    }

    public SessionListMapper(CachedSessionRepository repository) {
        this.repository = repository;
    }
}
