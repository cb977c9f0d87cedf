/*
 * Adapts a ListLayout, its LocationAdapter and a LocationListPresenter helper to EventsView. The
 * constructor attaches a divider decoration and the adapter, and destroy() detaches both. Adapter
 * clicks become streams of location ids, pull-to-refresh becomes events(), and the helper's
 * emptyView is shown or hidden around loading and messages.
 */
package app.charging.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.brinobex.presentation.mobile.widget.ListLayout;
import com.brinobex.presentation.view.event.UiEvent;

import io.reactivex.Observable;

import java.util.List;
import java.util.Objects;

import app.charging.model.TimedStream;
import app.presentation.EventsView;
import app.support.dialog.LocationListPresenter;
import app.ui.adapter.LocationAdapter;
import app.ui.decoration.ListDividerDecoration;

public final class ListViewPresenter implements EventsView {
    public final LocationAdapter adapter;
    public final LocationListPresenter helper;
    public final ListLayout listView;

    public ListViewPresenter(LocationListPresenter delegate, ListLayout listView, LocationAdapter adapter) {
        x1.m.b.i.d(delegate, "delegate");
        x1.m.b.i.d(listView, "listView");
        x1.m.b.i.d(adapter, "adapter");
        this.helper = delegate;
        this.listView = listView;
        this.adapter = adapter;
        // Attached here, so the list is usable as soon as the presenter exists; destroy() sets
        // both back to null.
        listView.setDecoration(new RecyclerView.ItemDecoration[]{new ListDividerDecoration(listView.getContext(), 1)});
        listView.setAdapter(adapter);
    }

    @Override
    public Observable<Long> countdownEvents() {
        // Secondary clicks are turned into the item's locationId by NavigateUidMapper.
        Observable observable = this.adapter.secondaryEvents.map(NavigateUidMapper.INSTANCE);
        x1.m.b.i.c(observable, "adapter.onNavigateClick(\u2026     .map { it.getUid() }");
        return observable;
    }

    @Override
    public void hideContent() {
        // 8 is View.GONE, so the hidden message takes no layout space.
        this.helper.emptyView.setVisibility(8);
    }

    @Override
    public Observable<UiEvent> events() {
        Observable<UiEvent> onRefresh = this.listView.onRefresh();
        x1.m.b.i.c(onRefresh, "listView.onRefresh()");
        return onRefresh;
    }

    @Override
    public android.content.Context getContext() {
        return this.listView.getContext();
    }

    @Override
    public void destroy() {
        this.listView.setDecoration(null);
        this.listView.setAdapter(null);
    }

    @Override
    public void setProfileLoading(boolean z) {
        // Starting a load hides the empty message so it is not shown during the refresh; ending a
        // load only hides the spinner and leaves the empty view as it was.
        if (z) {
            this.helper.emptyView.setVisibility(8);
            this.listView.showRefresh();
            return;
        }
        this.listView.hideRefresh();
    }

    @Override
    public void showItems(List<TimedStream> list) {
        x1.m.b.i.d(list, "locations");
        // Rendering is handed to the helper, which receives both the adapter and the list.
        this.helper.showLocations(this.adapter, list);
    }

    @Override
    public void showMessage(String str) {
        x1.m.b.i.d(str, "text");
        LocationListPresenter locationListPresenter = this.helper;
        Objects.requireNonNull(locationListPresenter);
        x1.m.b.i.d(str, "text");
        // 0 is View.VISIBLE; this is the same view that hideContent() and setProfileLoading(true)
        // set to GONE.
        locationListPresenter.emptyView.setVisibility(0);
        locationListPresenter.emptyView.setText(str);
    }

    @Override
    public Observable<Long> tickEvents() {
        // Primary clicks become the item's locationId through ClickUidMapper.
        Observable observable = this.adapter.primaryEvents.map(ClickUidMapper.INSTANCE);
        x1.m.b.i.c(observable, "adapter.onClick()\n            .map { it.getUid() }");
        return observable;
    }
}
