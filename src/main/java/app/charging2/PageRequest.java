/*
 * A predicate over requested list positions, built with the list as loaded at that moment. A
 * position stream filtered by it keeps only positions at or beyond that list's end.
 */
package app.charging2;

import io.reactivex.functions.Predicate;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lets through the page requests made for the list loaded so far: the view asks with the
 * position it reached, and a position at or past the loaded sessions means the next page is
 * wanted. Requests left over from a shorter list are skipped.
 */
public final class PageRequest<T> implements Predicate<Integer> {
    public final List loaded;

    public PageRequest(List loaded) {
        this.loaded = loaded;
    }

    @Override
    public boolean test(Integer position) {
        Intrinsics.checkNotNullParameter(position, "position");
        // Example: with 20 loaded, 19 is dropped, and 20 or 25 pass. The size is read at each
        // test, so if the same list object grows, the bar rises with it.
        return position >= this.loaded.size();
    }
}
