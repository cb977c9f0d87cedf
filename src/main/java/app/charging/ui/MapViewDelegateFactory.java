/*
 * Provider that builds a new MapViewDelegate on each get(). The two FrameLayout providers share a
 * type, so their order matters: the first becomes the progress view and the second the sub-detail
 * view that drives isBusy().
 */
package app.charging.ui;

import android.widget.FrameLayout;

import app.main.ui.common.statusbar.StatusBarView;

public final class MapViewDelegateFactory implements w1.a.a {
    public final w1.a.a<StatusBarView> mapsProvider;
    public final w1.a.a<FrameLayout> progressProvider;
    public final w1.a.a<FrameLayout> subDetailProvider;

    public MapViewDelegateFactory(w1.a.a<StatusBarView> mapsProvider, w1.a.a<FrameLayout> progressProvider, w1.a.a<FrameLayout> subDetailProvider) {
        this.mapsProvider = mapsProvider;
        this.progressProvider = progressProvider;
        this.subDetailProvider = subDetailProvider;
    }

    @Override
    public Object get() {
        return new MapViewDelegate(this.mapsProvider.get(), this.progressProvider.get(), this.subDetailProvider.get());
    }
}
