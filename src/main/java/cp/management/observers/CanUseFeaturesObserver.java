/*
 * Copies each Refresher.RefreshResult delivered by LiveData into the accessSelection field of the
 * fragment's ChargePointAccessViewModel, so later reads of that view model see the newest result.
 */
package cp.management.observers;

import androidx.lifecycle.Observer;

import app.chargepoint.usecase.Refresher;
import app.chargepoint.access.ChargePointAccessViewModel;
import com.brinobex.presentation.hc.cp_management.HcChargePointManagementFragment;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class CanUseFeaturesObserver<T> implements Observer {
    public final HcChargePointManagementFragment fragment;

    public CanUseFeaturesObserver(HcChargePointManagementFragment hcChargePointManagementFragment) {
        this.fragment = hcChargePointManagementFragment;
    }

    @Override
    public final void onChanged(Object value) {
        Refresher.RefreshResult refreshResult = (Refresher.RefreshResult) value;
        ChargePointAccessViewModel viewModel = this.fragment.getViewModel();
        // Both the value and the view model are checked before the write, so a null posted value
        // throws here instead of being stored.
        Intrinsics.checkNotNullExpressionValue(refreshResult, "it");
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(refreshResult, "canUseNewFeatures");
        viewModel.accessSelection = refreshResult;
    }
}
