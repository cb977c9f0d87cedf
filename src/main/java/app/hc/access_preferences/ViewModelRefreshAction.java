/*
 * One-argument callback. Each time it receives a Unit signal, it asks the fragment's view model to
 * observe the access preferences again. The view model is fetched through getViewModel on each
 * call, not kept in a field.
 */
package app.hc.access_preferences;

import com.brinobex.presentation.hc.cp_management.access_preferences.HcChargePointAccessPreferenceFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelRefreshAction extends Lambda<Unit> implements Function1<Unit, Unit> {
    public final HcChargePointAccessPreferenceFragment fragment;

    public ViewModelRefreshAction(HcChargePointAccessPreferenceFragment hcChargePointAccessPreferenceFragment) {
        super(1);
        this.fragment = hcChargePointAccessPreferenceFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Unit unit) {
        // A null signal is rejected before any refresh starts.
        Intrinsics.checkNotNullParameter(unit, "it");
        this.fragment.getViewModel().observeAccessPreferences();
        return Unit.INSTANCE;
    }
}
