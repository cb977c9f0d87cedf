/*
 * Function1 that turns a Single of Optional<UserDetailsEntity> into an Observable in one of two
 * ways. skipAll (mode 0) drops the value and passes on only completion or error, so its Observable
 * never emits an item. skipSome (mode 1) keeps the value only if IsValuePredicate accepts it.
 * invoke forwards to skip for both modes, so skip holds all the logic.
 */
package unnamed;

import entity.model.UserDetailsEntity;
import app.repository.IsValuePredicate;
import app.optional.Optional;

import io.reactivex.Observable;

import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SkipFunction extends Lambda<Observable<Optional<? extends UserDetailsEntity>>>
        implements Function1<io.reactivex.Single<Optional<? extends UserDetailsEntity>>, Observable<Optional<? extends UserDetailsEntity>>> {
    public final int mode;
    public static final SkipFunction skipAll = new SkipFunction(0);
    public static final SkipFunction skipSome = new SkipFunction(1);

    public final Observable<Optional<UserDetailsEntity>> skip(io.reactivex.Single<Optional<UserDetailsEntity>> this_skip) {
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(this_skip, "$this$skipAll");
                // CompletableFromSingle ignores the success value; example: a Single emitting
                // Some(user) becomes an Observable that completes with zero items, while a failing
                // Single becomes a failing Observable.
                Observable t = new io.reactivex.internal.operators.completable.CompletableFromSingle<>(this_skip).toObservable();
                Intrinsics.checkNotNullExpressionValue(t, "this.toCompletable()\n   \u2026nal<UserDetailsEntity>>()");
                return t;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(this_skip, "$this$skipSome");
                Observable<Optional<UserDetailsEntity>> observable = this_skip.toObservable();
                IsValuePredicate predicate = IsValuePredicate.INSTANCE;
                // Throws NullPointerException if toObservable returned null, before filter is
                // applied.
                Objects.requireNonNull(observable);
                // Because the source is a Single, this emits at most one item: the value when the
                // predicate accepts it, otherwise it just completes.
                Observable<Optional<UserDetailsEntity>> filter = observable.filter(predicate);
                Intrinsics.checkNotNullExpressionValue(filter, "this.toObservable()\n    \u2026   .filter { it is None }");
                return filter;
            }
            default:
                throw null;
        }
    }

    @Override
    public final Observable invoke(io.reactivex.Single<Optional<? extends UserDetailsEntity>> obj) {
        switch (this.mode) {
            case 0:
                // The raw cast bridges the wildcard type accepted by invoke to the
                // Optional<UserDetailsEntity> type that skip expects.
                return skip((io.reactivex.Single) obj);
            case 1:
                return skip((io.reactivex.Single) obj);
            default:
                throw null;
        }
    }

    public SkipFunction(int n) {
        super(1);
        this.mode = n;
    }
}
