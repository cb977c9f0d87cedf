package app.repository;

import java.util.Objects;

import io.reactivex.functions.Function;
import io.reactivex.internal.operators.completable.CompletableFromCallable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Ignores the emitted string apart from its null check. It returns a Completable that runs the uid
 * edit for the captured uid only when subscribed.
 */
public final class UidCompletable<T, R> implements Function {
    public final ChargePointStatusRepositoryImpl$UidCallable callable;

    @Override
    public Object apply(Object obj) {
        Intrinsics.checkParameterIsNotNull((String) obj, "it");
        ChargePointStatusRepositoryImpl$UidCallable callable = this.callable;
        ChargePointStatusRepositoryImpl repository = callable.this$0;
        long uid = callable.val$uid;
        Objects.requireNonNull(repository);
        UidEditCallable uidEditCallable = new UidEditCallable<>(repository, uid);
        // fromCallable defers the edit, so nothing is written until subscription. Each
        // subscription runs it again.
        CompletableFromCallable completableFromCallable = new CompletableFromCallable(uidEditCallable);
        Intrinsics.checkExpressionValueIsNotNull(completableFromCallable, "Completable.fromCallable\u2026 + uid).apply()\n        }");
        return completableFromCallable;
    }

    public UidCompletable(ChargePointStatusRepositoryImpl$UidCallable uidCallable) {
        this.callable = uidCallable;
    }
}
