/*
 * LiveData observer that forwards each CoBrandingViewModel.ViewState to the NearbyFragment's
 * cobrand logo renderer.
 */
package app.addbankaccount;

import androidx.lifecycle.Observer;

import com.brinobex.presentation.mobile.fragment.NearbyFragment;

import app.business.details.CoBrandingViewModel;
import app.presentation.ItemRenderer;

public final class LogoStateObserver2<T> implements Observer<CoBrandingViewModel.ViewState> {
    public final NearbyFragment fragment;

    public LogoStateObserver2(NearbyFragment nearbyFragment) {
        this.fragment = nearbyFragment;
    }

    @Override
    public void onChanged(CoBrandingViewModel.ViewState viewState) {
        // The renderer is read from the fragment on every change instead of being cached, so a
        // replaced currentCobrandLogoView gets later states.
        ItemRenderer logoView = this.fragment.currentCobrandLogoView;
        logoView.render(viewState);
    }
}
