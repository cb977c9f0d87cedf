/*
 * Predicate that passes only a present LocalStatusEntity whose localId equals the given session
 * id.
 */
package app.session.data;

import app.charging.session.LocalStatusEntity;
import app.optional.Optional;
import app.time.duration.SessionId;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class SessionIdFilter<T> implements Predicate {
    public final SessionId id;

    @Override
    public boolean test(Object o) {
        Optional it = (Optional)o;
        Intrinsics.checkNotNullParameter(it, "it");
        // An empty Optional fails before the cast, so None never reaches StatusExtractor.
        return it instanceof Optional.Some && Intrinsics.areEqual(((LocalStatusEntity)((Optional.Some)it).value).localId, this.id);
    }

    public SessionIdFilter(SessionId id) {
        this.id = id;
    }
}
