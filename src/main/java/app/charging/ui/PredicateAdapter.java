/*
 * RxJava Predicate whose test() returns the Boolean that EndOfListChecker.INSTANCE produces for
 * the element; a result that is not a Boolean fails the cast.
 */
package app.charging.ui;

import io.reactivex.functions.Predicate;
import kotlin.jvm.functions.Function1;

public final class PredicateAdapter implements Predicate {
    public PredicateAdapter(Function1 function1) {
    }

    @Override
    public final boolean test(Object obj) {
        Object invoke = EndOfListChecker.INSTANCE.invoke(obj);
        x1.m.b.i.c(invoke, "invoke(...)");
        return ((Boolean) invoke).booleanValue();
    }
}
