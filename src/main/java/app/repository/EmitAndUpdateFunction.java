/*
 * Exposes an EntityRefreshFunction as a Kotlin one-argument function reference named
 * emitAndOrUpdate.
 */
package app.repository;

import entity.model.UserDetailsEntity;
import app.optional.Optional;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class EmitAndUpdateFunction extends FunctionReferenceImpl implements Function1 {
    public final EntityRefreshFunction delegate;

    public EmitAndUpdateFunction(EntityRefreshFunction entityRefreshFunction) {
        // FunctionReferenceImpl receives arity 1, no bound receiver, and the name and JVM
        // signature used when the reference is inspected.
        super(1, null, "emitAndOrUpdate", "invoke(Lcom/brinobex/kotlin/Optional;)Lio/reactivex/Observable;", 0);
        this.delegate = entityRefreshFunction;
    }

    @Override
    public final Object invoke(Object optional) {
        // A non-Optional argument fails here with ClassCastException.
        return (Observable) this.delegate.invoke((Optional<? extends UserDetailsEntity>) optional);
    }
}
