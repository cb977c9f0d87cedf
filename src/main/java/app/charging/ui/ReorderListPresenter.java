/*
 * Adapts a ListLayout and a LocationListAdapter into a ScrollToolbarView. The constructor attaches
 * a divider decoration and the adapter, and run2 detaches both. Refresh gestures, item clicks and
 * navigate clicks become event streams, with the clicks mapped to item uids. Loading, item and
 * message updates go either to the list layout or to the delegate's empty view. Clicks on item
 * views are turned into list positions and paired two at a time.
 */
package app.charging.ui;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.charging.model.TimedStream;
import app.presentation.ScrollToolbarView;
import app.support.dialog.LocationListPresenter;
import app.ui.adapter.LocationListAdapter;
import app.ui.decoration.ListDividerDecoration;

import com.brinobex.presentation.mobile.widget.ListLayout;
import com.brinobex.presentation.view.event.UiEvent;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;

import java.util.List;

public final class ReorderListPresenter implements ScrollToolbarView {
    public final LocationListAdapter adapter;
    public final LocationListPresenter delegate;
    public final ListLayout listView;

    @Override
    public Observable<UiEvent> events() {
        Observable<UiEvent> refreshes = this.listView.onRefresh();
        x1.m.b.i.c(refreshes, "listView.onRefresh()");
        return refreshes;
    }

    @Override
    public Observable<Long> tickEvents() {
        // primaryEvents feed tickEvents and secondaryEvents feed countdownEvents; both streams
        // emit the uid of a LocationListItem.
        Observable uids = this.adapter.primaryEvents.map(ClickUidMapper.INSTANCE);
        x1.m.b.i.c(uids, "adapter.onClick()\n            .map { it.getUid() }");
        return uids;
    }

    @Override
    public Observable<Long> countdownEvents() {
        Observable uids = this.adapter.secondaryEvents.map(NavigateUidMapper.INSTANCE);
        x1.m.b.i.c(uids, "adapter.onNavigateClick(\u2026     .map { it.getUid() }");
        return uids;
    }

    @Override
    public void setProfileLoading(boolean loading) {
        // Starting a load hides the empty-state text (8 is View.GONE) and shows the refresh
        // indicator. Stopping a load only hides the indicator and leaves the empty view as it is.
        if (loading) {
            this.delegate.emptyView.setVisibility(8);
            this.listView.showRefresh();
        } else {
            this.listView.hideRefresh();
        }

    }

    @Override
    public void showItems(List<TimedStream> locations) {
        x1.m.b.i.d(locations, "locations");
        this.delegate.showLocations(this.adapter, locations);
    }

    @Override
    public void run2() {
        // Clearing the decoration and the adapter undoes what the constructor installed.
        this.listView.setDecoration(null);
        this.listView.setReorderAdapter(null);
    }

    @Override
    public void showMessage(String text) {
        x1.m.b.i.d(text, "text");
        // 0 is View.VISIBLE; the empty view is shown and its text replaced.
        this.delegate.emptyView.setVisibility(0);
        this.delegate.emptyView.setText(text);
    }

    @Override
    public void hideContent() {
        this.delegate.emptyView.setVisibility(8);
    }

    @Override
    public Observable<kotlin.Pair<Integer, Integer>> scrollPositions() {
        Observable positions = this.adapter.viewClicks.map(new Function() {
            @Override
            public Object apply(Object o) {
                View view = (View) o;
                x1.m.b.i.d(view, "view");
                // Each clicked view is mapped to its adapter position in the list layout.
                return ReorderListPresenter.this.listView.getPosition(view);
            }
        });
        // positions are grouped in pairs (buffer of 2, skip 2)
        ObjectHelper.verifyPositive(2, "count");
        ObjectHelper.verifyPositive(2, "skip");
        // buffer(2, 2) collects pairs that don't overlap. Clicks at positions 3, 5, 1 and 4 emit
        // Pair(3, 5) and then Pair(1, 4), and a single click waits until a second one arrives.
        Observable pairs = positions.buffer(2, 2).map(PairMapper.INSTANCE);
        x1.m.b.i.c(pairs, "adapter.onItemSelected()\u2026ap { Pair(it[0], it[1]) }");
        return pairs;
    }

    @Override
    public Context getContext() {
        return this.listView.getContext();
    }

    public ReorderListPresenter(LocationListPresenter delegate, ListLayout listView, LocationListAdapter adapter) {
        x1.m.b.i.d(delegate, "delegate");
        x1.m.b.i.d(listView, "listView");
        x1.m.b.i.d(adapter, "adapter");
        this.delegate = delegate;
        this.listView = listView;
        this.adapter = adapter;
        // The decoration and the adapter are installed once here and stay until run2 removes them.
        this.listView.setDecoration(new RecyclerView.ItemDecoration[]{new ListDividerDecoration(this.listView.getContext(), 1)});
        this.listView.setReorderAdapter(this.adapter);
    }
}
