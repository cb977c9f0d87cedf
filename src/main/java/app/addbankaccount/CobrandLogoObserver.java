/*
 * Reacts to co-branding view-state changes for a map fragment: each new state is rendered into the
 * fragment's current co-brand logo view, and the map's top padding then switches between the plain
 * and the co-branded dimension resource depending on whether the state is Hidden.
 */
package app.addbankaccount;

import androidx.lifecycle.Observer;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.fragment.MapFragment;

import app.presentation.ItemRenderer;
import app.business.details.CoBrandingViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class CobrandLogoObserver<T> implements Observer {
    public final MapFragment mapFragment;

    public CobrandLogoObserver(MapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }

    @Override
    public void onChanged(Object o) {
        CoBrandingViewModel.ViewState viewState = (CoBrandingViewModel.ViewState) o;
        ItemRenderer currentCobrandLogoView = this.mapFragment.currentCobrandLogoView;
        if (currentCobrandLogoView != null) {
            currentCobrandLogoView.render(viewState);
            // Hidden gets the plain top padding; any other state gets the co-branded padding
            // resource.
            if (Intrinsics.areEqual(viewState, CoBrandingViewModel.ViewState.Hidden.INSTANCE)) {
                MapFragment mapFragment = this.mapFragment;
                mapFragment.setTopPadding(mapFragment.getResources().getDimensionPixelSize(R.dimen.map_padding_top));
                return;
            }
            MapFragment mapFragment2 = this.mapFragment;
            mapFragment2.setTopPadding(mapFragment2.getResources().getDimensionPixelSize(R.dimen.map_padding_top_co_branded));
            return;
        }
        // Reached when the logo view was never set: the Kotlin helper throws, so the trailing
        // throw null never runs.
        Intrinsics.throwUninitializedPropertyAccessException("currentCobrandLogoView");
        throw null;
    }
}
