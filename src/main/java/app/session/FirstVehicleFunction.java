/*
 * Wraps Kotlin's first on a List as a reusable Function1 that returns the first element cast to
 * SessionId.
 */
package app.session;

import app.time.duration.SessionId;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class FirstVehicleFunction extends FunctionReferenceImpl implements Function1 {
    public static final FirstVehicleFunction INSTANCE = new FirstVehicleFunction();

    public FirstVehicleFunction() {
        super(1, CollectionsKt.class, "first", "first(Ljava/util/List;)Ljava/lang/Object;", 1);
    }

    @Override
    public final Object invoke(Object list) {
        Intrinsics.checkNotNullParameter(list, "p1");
        // An empty list makes first throw NoSuchElementException, and a first element of another
        // type gives ClassCastException.
        return (SessionId) CollectionsKt.first((List) list);
    }
}
