/*
 * Passes each Loader.LoadResult from LiveData to the fragment's DetailView through showSheet. The
 * view is fetched from the fragment on every change, not kept, so the observer follows whichever
 * view the fragment currently returns.
 */
package cp.management.observers;

import androidx.lifecycle.Observer;

import com.brinobex.presentation.hc.cp_management.HcChargePointManagementFragment;

import app.chargepoint.usecase.Loader;
import app.presentation.DetailView;

import kotlin.jvm.internal.Intrinsics;

public final class CpActionObserver<T> implements Observer {
    public final HcChargePointManagementFragment fragment;

    public CpActionObserver(HcChargePointManagementFragment hcChargePointManagementFragment) {
        this.fragment = hcChargePointManagementFragment;
    }

    @Override
    public final void onChanged(Object value) {
        Loader.LoadResult loadResult = (Loader.LoadResult) value;
        DetailView hcChargePointManagementView = this.fragment.getHcChargePointManagementView();
        // A null result throws here before reaching the view.
        Intrinsics.checkNotNullExpressionValue(loadResult, "it");
        hcChargePointManagementView.showSheet(loadResult);
    }
}
