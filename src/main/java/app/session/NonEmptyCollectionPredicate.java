/*
 * Kotlin function reference to isNotEmpty over a list of session ids, returning a boxed Boolean:
 * an empty list gives false and one or more ids give true. The superclass arguments only describe
 * the referenced function.
 */
package app.session;

import app.time.duration.SessionId;
import java.util.Collection;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import x1.m.b.i;

public final class NonEmptyCollectionPredicate extends FunctionReferenceImpl implements Function1 {
    public static final NonEmptyCollectionPredicate INSTANCE = new NonEmptyCollectionPredicate();

    public NonEmptyCollectionPredicate() {
        super(1, kotlin.collections.CollectionsKt.class, "isNotEmpty", "isNotEmpty(Ljava/util/Collection;)Z", 1);
    }

    @Override
    public Object invoke(Object collection) {
        Collection<? extends SessionId> collection2 = (List) collection;
        i.d(collection2, "p1");
        return Boolean.valueOf(!collection2.isEmpty());
    }
}
