/*
 * Converts a Result holding an optional backend session entity into a Result holding an optional
 * SessionEntity. A present entity is mapped with mapSession, and None stays None inside
 * Result.Some.
 */
package app.session.data;

import app.charging.session.Result;
import app.charging.session.SessionEntity;
import app.optional.Optional;

import com.brinobex.data.backend.model.SessionBackendEntity;

import io.reactivex.functions.Function;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class SingleSessionMapper<T, R> implements Function {
    public final CachedSessionRepository repository;

    @Override
    public Object apply(Object o) {
        Result result = (Result) o;

        Result mapped;
        Result next;
        Result it = result;
        Intrinsics.checkNotNullParameter(it, "result");
        if (it instanceof Result.Some) {
            Optional value = (Optional)((Result.Some)it).value;
            if (value instanceof Optional.Some) {
                SessionEntity session = CachedSessionRepository.mapSession(this.repository, (SessionBackendEntity)((Optional.Some)value).value);
                next = (Result)(new Result.Some(new Optional.Some(session)));
            } else {
                // Optional is treated as having only Some and None; any other subtype throws and
                // errors the Single.
                if (!(value instanceof Optional.None)) {
                    throw new NoWhenBranchMatchedException();
                }

                next = (Result)(new Result.Some(Optional.None.INSTANCE));
            }

            mapped = next;
        } else if (!(it instanceof Result.ConnectivityProblem) && !(it instanceof Result.Unavailable)) {
            throw new NoWhenBranchMatchedException();
        } else {
            mapped = it;
        }

        return mapped;
    }

    public SingleSessionMapper(CachedSessionRepository repository) {
        this.repository = repository;
    }
}
