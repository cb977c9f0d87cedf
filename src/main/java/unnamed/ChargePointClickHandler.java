/*
 * Click handlers for the HCMyChargePointFragment in arg$0, all working through the fragment's
 * shared view model. Kind 0 logs a settings event and navigates to charge-point management, kind 1
 * posts true to mutableShowFeatures, and kind 2 logs a cards-swap event and selects the third tab.
 * Any other kind throws a NullPointerException on invoke.
 */
package unnamed;

import android.view.View;
import androidx.navigation.Navigation;

import app.home.chargepoint.viewmodel.MainViewModel.HcTab;

import com.brinobex.presentation.hc.main.HCMyChargePointFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChargePointClickHandler extends Lambda<Unit> implements Function1<Unit, Unit> {
    public final Object arg$0;
    public final int kind;

    @Override
    public final Unit invoke(Unit object) {
        switch (this.kind) {
            case 0: {
                Unit unit = (Unit)object;
                Intrinsics.checkNotNullParameter(unit, "it");
                HCMyChargePointFragment.getSharedViewModel((HCMyChargePointFragment)this.arg$0).analytics.trackEvent("home_screen", "settings");
                // getView is null before the fragment's view is created or after it is destroyed.
                View view = ((HCMyChargePointFragment)this.arg$0).getView();
                // A missing view throws here, so this kind may only run while the fragment's view
                // exists.
                Intrinsics.checkNotNull(view);
                // The null arguments and null options leave the navigation action to its own
                // defaults.
                Navigation.findNavController(view)
                        .navigate(com.brinobex.businessapp.R.id.action_hc_my_charge_point_to_hcChargePointManagementFragment, null,
                        null);
                return Unit.INSTANCE;
            }
            case 1: {
                Unit unit = (Unit)object;
                Intrinsics.checkNotNullParameter(unit, "it");
                HCMyChargePointFragment.getSharedViewModel((HCMyChargePointFragment)this.arg$0).mutableShowFeatures.postValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 2: {
                Unit unit = (Unit)object;
                Intrinsics.checkNotNullParameter(unit, "it");
                HCMyChargePointFragment.getSharedViewModel((HCMyChargePointFragment)this.arg$0).analytics.trackEvent("home_screen", "cards_swap");
                // The cards-swap event is tracked before the tab changes, so it is recorded even
                // if selectTab throws.
                HCMyChargePointFragment.getSharedViewModel((HCMyChargePointFragment)this.arg$0).selectTab(HcTab.TabThird.INSTANCE);
                return Unit.INSTANCE;
            }
        }
        throw null;
    }

    public ChargePointClickHandler(int n, Object object) {
        super(1);
        this.kind = n;
        this.arg$0 = object;
    }
}
