/*
 * Sizes an overlay row from its item and forwards taps on the whole row to a relay shared by every
 * MapOverlayHolder. The tap wiring is rebuilt on each bind with that bind's CompositeDisposable.
 */
package app.ui.holders;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.recycler.HolderInflater;

import app.business.items.MapOverlayItem;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

public final class MapOverlayHolder extends DisposingItemHolder<MapOverlayItem> {
    /**
     * This is static, so taps from all rows arrive on one stream; clicks is the read-only view of
     * it.
     */
    public static final PublishRelay<Object> clickRelay;
    public static final Observable<Object> clicks;

    static {
        PublishRelay<Object> objectRelay = PublishRelay.create();
        clickRelay = objectRelay;
        clicks = clickRelay;
    }

    public MapOverlayHolder(HolderInflater inflater) {
        super(inflater, R.layout.item_map_overlay);
    }

    @Override
    public void onBind(CompositeDisposable whileBind, MapOverlayItem item) {
        super.onBind(whileBind, item);
        View itemView = this.itemView;
        Context context = itemView.getContext();
        Resources resources = context.getResources();
        View overlayView = this.itemView;
        // overlayType is used as a dimension resource id. An id with no dimension resource throws
        // Resources.NotFoundException.
        overlayView.setMinimumHeight(resources.getDimensionPixelSize(item.overlayType));
        Observable<Object> itemClicks = RxView.clicks(this.itemView);
        // ObjectRelayFunction forwards each click value into clickRelay. whileBind is passed so
        // the wiring belongs to the current bind.
        v1.c.l0.a.b(v1.c.n0.a.e(itemClicks, new ObjectRelayFunction(MapOverlayHolder.clickRelay), null, null, 6), whileBind);
    }
}
