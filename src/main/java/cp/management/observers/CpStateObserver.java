/*
 * Shows each Progress value from LiveData as a banner on the fragment's DetailView. It asks the
 * fragment for its view on every change instead of holding a reference.
 */
package cp.management.observers;

import androidx.lifecycle.Observer;

import app.common.state.Progress;
import app.presentation.DetailView;
import com.brinobex.presentation.hc.cp_management.HcChargePointManagementFragment;

import kotlin.jvm.internal.Intrinsics;

public final class CpStateObserver<T> implements Observer {
    public final HcChargePointManagementFragment fragment;

    public CpStateObserver(HcChargePointManagementFragment hcChargePointManagementFragment) {
        this.fragment = hcChargePointManagementFragment;
    }

    @Override
    public final void onChanged(Object value) {
        Progress progress = (Progress) value;
        DetailView hcChargePointManagementView = this.fragment.getHcChargePointManagementView();
        // A null Progress throws here, so showBanner never receives null.
        Intrinsics.checkNotNullExpressionValue(progress, "it");
        hcChargePointManagementView.showBanner(progress);
    }
}
