/*
 * Ignores its input and returns the first value of the parent's session stream as a Single, which
 * fails if that stream completes empty.
 */
package app.charging2;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationMapper<T, R> implements Function {
    public final HistoryStreamMapper parent;

    @Override
    public Object apply(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return this.parent.sessionStream.firstOrError();
    }

    public NavigationMapper(HistoryStreamMapper parent) {
        this.parent = parent;
    }
}
