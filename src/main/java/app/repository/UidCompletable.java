/*
 * Maps each incoming String to a Completable that, when subscribed, runs a
 * RemoveSubscriptionCallable for the stored uid against the status repository. The string is only
 * null-checked and otherwise ignored, so every emission yields the same removal work for the same
 * uid.
 */
package app.repository;

import java.util.Objects;

import io.reactivex.functions.Function;
import io.reactivex.internal.operators.completable.CompletableFromCallable;
import kotlin.jvm.internal.Intrinsics;

public final class UidCompletable<T, R> implements Function {
    public final ChargePointStatusRepositoryImpl repository;
    public final long uid;

    @Override
    public Object apply(Object obj) {
        Intrinsics.checkParameterIsNotNull((String) obj, "it");
        ChargePointStatusRepositoryImpl repository = this.repository;
        long uid = this.uid;
        Objects.requireNonNull(repository);
        RemoveSubscriptionCallable uidEditCallable = new RemoveSubscriptionCallable<>(repository, uid);
        // Nothing runs until subscription, and each subscriber runs the callable again.
        CompletableFromCallable completableFromCallable = new CompletableFromCallable(uidEditCallable);
        Intrinsics.checkExpressionValueIsNotNull(completableFromCallable, "Completable.fromCallable\u2026 + uid).apply()\n        }");
        return completableFromCallable;
    }

    public UidCompletable(ChargePointStatusRepositoryImpl repository, long uid) {
        this.repository = repository;
        this.uid = uid;
    }
}
