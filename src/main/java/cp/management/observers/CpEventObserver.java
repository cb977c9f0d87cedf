/*
 * Passes each SessionStreamSource.SessionEvent from LiveData to the fragment's DetailView through
 * showDialog. The view is looked up on the fragment at each change rather than cached.
 */
package cp.management.observers;

import androidx.lifecycle.Observer;

import com.brinobex.presentation.hc.cp_management.HcChargePointManagementFragment;

import app.chargepoint.usecase.SessionStreamSource;
import app.presentation.DetailView;

import kotlin.jvm.internal.Intrinsics;

public final class CpEventObserver<T> implements Observer {
    public final HcChargePointManagementFragment fragment;

    public CpEventObserver(HcChargePointManagementFragment hcChargePointManagementFragment) {
        this.fragment = hcChargePointManagementFragment;
    }

    @Override
    public final void onChanged(Object value) {
        SessionStreamSource.SessionEvent sessionEvent = (SessionStreamSource.SessionEvent) value;
        DetailView hcChargePointManagementView = this.fragment.getHcChargePointManagementView();
        // A null event throws here, so showDialog never receives null.
        Intrinsics.checkNotNullExpressionValue(sessionEvent, "it");
        hcChargePointManagementView.showDialog(sessionEvent);
    }
}
