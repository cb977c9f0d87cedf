/*
 * A function that tells whether a list scroll event shows the last item. It reports true when the
 * visible range reaches the total item count.
 */
package app.charging.ui;

import app.charging.ui.HistoryView.ScrollEvent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class EndOfListChecker extends FunctionReferenceImpl implements Function1 {
    public static final EndOfListChecker INSTANCE = new EndOfListChecker();

    public EndOfListChecker() {
        super(1, ScrollEvent.class, "isEndOfList", "isEndOfList()Z", 0);
    }

    @Override
    public Boolean invoke(Object scrollEvent) {
        boolean z;
        ScrollEvent scrollEvent2 = (ScrollEvent) scrollEvent;
        x1.m.b.i.d(scrollEvent2, "p1");
        int i = scrollEvent2.firstVisibleItemPosition;
        // A negative first position always yields false. Otherwise the visible range must reach
        // the end. For example, first 10, visible 5 and total 15 gives 15 >= 15, so true. With
        // total 16 it is false.
        if (i < 0 || i + scrollEvent2.visibleItemCount < scrollEvent2.totalItemCount) {
            z = false;
        } else {
            z = true;
        }
        return Boolean.valueOf(z);
    }
}
