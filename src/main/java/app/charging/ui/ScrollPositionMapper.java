/*
 * Ignores the incoming element and reads HistoryView's layout manager to build a ScrollEvent of
 * first visible position, visible child count and total item count. For example, it gives (10, 5,
 * 40) when rows 10 to 14 of 40 are on screen.
 */
package app.charging.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import io.reactivex.functions.Function;

import x1.m.b.i;

public final class ScrollPositionMapper<T, R> implements Function {

    public final HistoryView owner;

    @Override
    public Object apply(Object it) {
        i.d(it, "it");
        LinearLayoutManager layoutManager = owner.listView.getLayoutManager();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        i.c(layoutManager, "layoutManager");
        int childCount = layoutManager.getChildCount();
        int n = layoutManager.getItemCount();

        return new HistoryView.ScrollEvent(firstVisibleItemPosition, childCount, n);
    }

    public ScrollPositionMapper(HistoryView streams) {
        this.owner = streams;
    }

}
