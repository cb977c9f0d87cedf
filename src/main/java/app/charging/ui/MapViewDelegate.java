/*
 * Combines a map-like StatusBarView with two FrameLayouts. Every StatusBarView method is forwarded
 * unchanged to the wrapped instance, while the ToggleView methods show or hide the sub-detail and
 * progress panels directly. isBusy() reads the same visibility that setEnabled() writes, so the
 * toggle state lives only in the sub-detail view and no separate flag is kept.
 */
package app.charging.ui;

import android.widget.FrameLayout;

import com.google.android.gms.maps.model.LatLng;

import io.reactivex.Observable;

import app.charging.model.BaseLocationMarker;
import app.charging.session.Route;
import app.map.bounds.BoundsChanged;
import app.presentation.ToggleView;
import app.main.ui.common.statusbar.Padding;
import app.main.ui.common.statusbar.StatusBarView;

public final class MapViewDelegate implements StatusBarView, ToggleView {
    /**
     * Receives every StatusBarView call as it comes in; this class adds nothing to those calls.
     */
    public final StatusBarView $$delegate_0;
    public final FrameLayout progressView;
    public final FrameLayout subDetailView;

    public MapViewDelegate(StatusBarView maps, FrameLayout progressView, FrameLayout subDetailView) {
        x1.m.b.i.d(maps, "maps");
        x1.m.b.i.d(progressView, "progressView");
        x1.m.b.i.d(subDetailView, "subDetailView");
        this.$$delegate_0 = maps;
        this.progressView = progressView;
        this.subDetailView = subDetailView;
    }

    @Override
    public boolean isBusy() {
        // Busy means the sub-detail panel is VISIBLE (0); INVISIBLE and GONE both count as not
        // busy. After setEnabled(true) this returns true, and after setEnabled(false) it returns
        // false.
        return this.subDetailView.getVisibility() == 0;
    }

    @Override
    public void setEnabled(boolean z) {
        FrameLayout frameLayout = this.subDetailView;
        int i = 0;
        // true gives VISIBLE (0) and false gives GONE (8), so a disabled panel takes no layout
        // space.
        if (!z) {
            i = 8;
        }
        frameLayout.setVisibility(i);
    }

    @Override
    public void setProgressVisible(boolean z) {
        FrameLayout frameLayout = this.progressView;
        int i = 0;
        // Same mapping for the progress overlay; it has no effect on isBusy().
        if (!z) {
            i = 8;
        }
        frameLayout.setVisibility(i);
    }

    @Override
    public void showPadding(Padding padding) {
        x1.m.b.i.d(padding, "padding");
        this.$$delegate_0.showPadding(padding);
    }

    @Override
    public void showItem(BaseLocationMarker baseLocationMarker) {
        x1.m.b.i.d(baseLocationMarker, "viewModel");
        this.$$delegate_0.showItem(baseLocationMarker);
    }

    @Override
    public void showDetails(Route route) {
        x1.m.b.i.d(route, "route");
        this.$$delegate_0.showDetails(route);
    }

    @Override
    public void showSelected(BaseLocationMarker baseLocationMarker) {
        x1.m.b.i.d(baseLocationMarker, "viewModel");
        this.$$delegate_0.showSelected(baseLocationMarker);
    }

    @Override
    public void showEmpty() {
        this.$$delegate_0.showEmpty();
    }

    @Override
    public void moveCamera(LatLng latLng, float f, boolean z) {
        x1.m.b.i.d(latLng, "latLng");
        this.$$delegate_0.moveCamera(latLng, f, z);
    }

    @Override
    public Observable<LatLng> observeLocation() {
        return this.$$delegate_0.observeLocation();
    }

    @Override
    public Observable<BaseLocationMarker> observeItems() {
        return this.$$delegate_0.observeItems();
    }

    @Override
    public Observable<BoundsChanged> observeActions() {
        return this.$$delegate_0.observeActions();
    }

    @Override
    public void setLoading(boolean z) {
        this.$$delegate_0.setLoading(z);
    }

    @Override
    public void setVisible(boolean z) {
        this.$$delegate_0.setVisible(z);
    }

    @Override
    public void showMarker(BaseLocationMarker baseLocationMarker) {
        x1.m.b.i.d(baseLocationMarker, "viewModel");
        this.$$delegate_0.showMarker(baseLocationMarker);
    }
}
