/*
 * Copies each RefreshResult it observes into the More screen view model's connectionStatus field,
 * replacing the previous value. Nothing is redrawn here, so code that reads the field sees the new
 * value on its next read.
 */
package app.hc.main;

import androidx.lifecycle.Observer;
import com.brinobex.presentation.hc.main.HCMoreFragment;

import app.chargepoint.usecase.Refresher;
import app.home.chargepoint.viewmodel.MoreViewModel;

import java.util.Objects;

import x1.m.b.i;

public final class CanUseNewFeaturesObserver<T> implements Observer {
    public final HCMoreFragment fragment;

    public CanUseNewFeaturesObserver(HCMoreFragment hCMoreFragment) {
        this.fragment = hCMoreFragment;
    }

    @Override
    public void onChanged(Object value) {
        Refresher.RefreshResult refreshResult2 = (Refresher.RefreshResult) value;
        MoreViewModel viewModel = HCMoreFragment.getViewModel(this.fragment);
        i.c(refreshResult2, "it");
        Objects.requireNonNull(viewModel);
        i.d(refreshResult2, "canUseNewFeatures");
        viewModel.connectionStatus = refreshResult2;
    }
}
