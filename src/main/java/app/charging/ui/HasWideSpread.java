/*
 * A stream predicate over a batch of scroll events. It passes a batch when the highest and lowest
 * first-visible positions in it differ by more than one. That shows the list moved by more than
 * one row within the batch.
 */
package app.charging.ui;

import app.charging.ui.HistoryView.ScrollEvent;

import io.reactivex.functions.Predicate;

import java.util.Iterator;
import java.util.List;

public final class HasWideSpread<T> implements Predicate<List<? extends ScrollEvent>> {
    public static final HasWideSpread INSTANCE = new HasWideSpread();

    // true when the first visible positions in the batch lie more than one apart
    @Override
    public boolean test(List<? extends ScrollEvent> list) {
        List<? extends ScrollEvent> list2 = list;
        x1.m.b.i.d(list2, "it");
        Iterator<? extends ScrollEvent> it = list2.iterator();
        // The first pass finds the event with the smallest first-visible position. The strict
        // comparison keeps the earliest of tied events, but only the position is used afterwards.
        ScrollEvent obj = null;
        ScrollEvent next;
        if (!it.hasNext()) {
            next = null;
        } else {
            next = it.next();
            if (it.hasNext()) {
                int i = next.firstVisibleItemPosition;
                do {
                    ScrollEvent t = it.next();
                    int i2 = t.firstVisibleItemPosition;
                    if (i > i2) {
                        next = t;
                        i = i2;
                    }
                } while (it.hasNext());
            }
        }
        ScrollEvent scrollEvent = next;
        // An empty list gives no event, so the minimum falls back to 0.
        int i3 = scrollEvent != null ? scrollEvent.firstVisibleItemPosition : 0;
        // The second pass finds the largest position. For example, positions 3, 4 and 6 give a
        // maximum of 6 and a minimum of 3.
        Iterator<? extends ScrollEvent> it2 = list2.iterator();
        if (it2.hasNext()) {
            obj = it2.next();
            if (it2.hasNext()) {
                int i4 = obj.firstVisibleItemPosition;
                do {
                    ScrollEvent t2 = it2.next();
                    int i5 = t2.firstVisibleItemPosition;
                    if (i4 < i5) {
                        obj = t2;
                        i4 = i5;
                    }
                } while (it2.hasNext());
            }
        }
        ScrollEvent scrollEvent2 = obj;
        // Continuing the example, |6 - 3| = 3 > 1 gives true. Positions 3 and 4 give 1, which is
        // false. A single event or an empty list gives 0, so it never passes.
        if (Math.abs((scrollEvent2 != null ? scrollEvent2.firstVisibleItemPosition : 0) - i3) > 1) {
            return true;
        }
        return false;
    }
}
