package app.addbankaccount;

import androidx.lifecycle.Observer;

import app.business.details.CoBrandingViewModel;
import app.presentation.ItemRenderer;
import com.brinobex.presentation.mobile.fragment.FavouritesFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Renders each co-branding logo state into the current logo view.
 */
public final class LogoStateObserver<T> implements Observer {

    public final FavouritesFragment fragment;

    public LogoStateObserver(final FavouritesFragment favouritesFragment) {
        fragment = favouritesFragment;
    }

    @Override
    public void onChanged(Object o) {
        CoBrandingViewModel.ViewState state = (CoBrandingViewModel.ViewState) o;
        ItemRenderer cobrandingView = fragment.currentCobrandLogoView;
        // currentCobrandLogoView must be initialised before the first state is emitted, or this
        // throws.
        if (cobrandingView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentCobrandLogoView");
        }
        Intrinsics.checkNotNullExpressionValue(state, "logoState");
        cobrandingView.render(state);
    }
}
