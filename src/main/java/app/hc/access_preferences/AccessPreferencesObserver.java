/*
 * Pushes each access step the view model emits into the fragment's status view. The fragment's
 * hcChargePointAccessPreferencesView must be set before the first emission, or the observer throws
 * an uninitialized-property exception.
 */
package app.hc.access_preferences;

import com.brinobex.presentation.hc.cp_management.access_preferences.HcChargePointAccessPreferenceFragment;

import app.obrenex.ObreNexViewModel;
import app.presentation.StatusView;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class AccessPreferencesObserver<T> implements Observer<ObreNexViewModel.AccessStep> {
    public final HcChargePointAccessPreferenceFragment fragment;

    public AccessPreferencesObserver(HcChargePointAccessPreferenceFragment hcChargePointAccessPreferenceFragment) {
        this.fragment = hcChargePointAccessPreferenceFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(ObreNexViewModel.AccessStep accessStep) {
        // The view is read again on every change, so a view the fragment has replaced is picked up
        // at the next emission.
        StatusView statusView = this.fragment.hcChargePointAccessPreferencesView;
        if (statusView != null) {
            Intrinsics.checkNotNullExpressionValue(accessStep, "it");
            statusView.setStatus(accessStep);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("hcChargePointAccessPreferencesView");
        throw null;
    }
}
