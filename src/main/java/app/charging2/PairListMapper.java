/*
 * Ignores the list it receives and always returns the pair given at construction, so a chain can
 * end with its original input.
 */
package app.charging2;

import io.reactivex.functions.Function;
import java.util.List;

public final class PairListMapper<T, R> implements Function {
    public final kotlin.Pair pair;

    @Override
    public Object apply(Object list) {
        x1.m.b.i.d((List) list, "it");
        return this.pair;
    }

    public PairListMapper(kotlin.Pair pair) {
        this.pair = pair;
    }
}
