/*
 * Handles Unit click events from HcChargePointManagementFragment, with the selector choosing one
 * of four actions. Selector 0 navigates to the access preference screen. Selectors 1 and 2 turn
 * the view model's accessSelection into a new access state. Selector 3 starts the firmware
 * download flow for a result. Selectors 1 and 2 both set ErrorState when the selection is Stale,
 * but they differ on Refreshed: selector 1 sets LoadingState and selector 2 sets ReadyState.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import androidx.navigation.Navigation;

import app.chargepoint.usecase.Refresher.RefreshResult;
import app.chargepoint.access.ChargePointAccessViewModel;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.hc.cp_management.HcChargePointManagementFragment;
import com.brinobex.presentation.hc.update.download.DownloadFirmwareUpdateFlowActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChargePointManagementActions extends Lambda<Unit> implements Function1<Unit, Unit> {
    public final int selector;
    public final Object target;

    public ChargePointManagementActions(int i, Object obj) {
        super(1);
        this.selector = i;
        this.target = obj;
    }

    @Override
    public final Unit invoke(Unit obj) {
        int i = this.selector;
        if (i != 0) {
            if (i == 1) {
                Unit unit = (Unit) obj;
                x1.m.b.i.d(unit, "it");
                ChargePointAccessViewModel viewModel = ((HcChargePointManagementFragment) this.target).getViewModel();
                RefreshResult refreshResult = viewModel.accessSelection;
                // Only Stale and Refreshed are handled; any other selection leaves accessStateData
                // unchanged.
                if (x1.m.b.i.a(refreshResult, RefreshResult.Stale.INSTANCE)) {
                    viewModel.accessStateData.setValue(ChargePointAccessViewModel.AccessState.ErrorState.INSTANCE);
                } else if (x1.m.b.i.a(refreshResult, RefreshResult.Refreshed.INSTANCE)) {
                    viewModel.accessStateData.setValue(ChargePointAccessViewModel.AccessState.LoadingState.INSTANCE);
                }
                return Unit.INSTANCE;
            } else if (i == 2) {
                Unit unit2 = (Unit) obj;
                x1.m.b.i.d(unit2, "it");
                ChargePointAccessViewModel viewModel2 = ((HcChargePointManagementFragment) this.target).getViewModel();
                RefreshResult refreshResult2 = viewModel2.accessSelection;
                // Same mapping as selector 1, except that Refreshed leads to ReadyState instead of
                // LoadingState.
                if (x1.m.b.i.a(refreshResult2, RefreshResult.Stale.INSTANCE)) {
                    viewModel2.accessStateData.setValue(ChargePointAccessViewModel.AccessState.ErrorState.INSTANCE);
                } else if (x1.m.b.i.a(refreshResult2, RefreshResult.Refreshed.INSTANCE)) {
                    viewModel2.accessStateData.setValue(ChargePointAccessViewModel.AccessState.ReadyState.INSTANCE);
                }
                return Unit.INSTANCE;
            } else if (i == 3) {
                Unit unit3 = (Unit) obj;
                x1.m.b.i.d(unit3, "it");
                androidx.fragment.app.FragmentActivity activity = ((HcChargePointManagementFragment) this.target).getActivity();
                // Nothing happens while the fragment has no activity, that is, when it is
                // detached.
                if (activity != null) {
                    Context context = ((HcChargePointManagementFragment) this.target).getContext();
                    x1.m.b.i.b(context);
                    x1.m.b.i.c(context, "context!!");
                    // The flow is started from the activity, not the fragment, so the result with
                    // request code 1090 goes to the activity's onActivityResult.
                    activity.startActivityForResult(DownloadFirmwareUpdateFlowActivity.createIntent(context), 1090);
                }
                return Unit.INSTANCE;
            } else {
                // Any selector other than 0 to 3 throws.
                throw null;
            }
        } else {
            Unit unit4 = (Unit) obj;
            x1.m.b.i.d(unit4, "it");
            // The fragment's view has to exist, because the NavController is found from it.
            View view = ((HcChargePointManagementFragment) this.target).getView();
            x1.m.b.i.b(view);
            Navigation.findNavController(view).navigate(R.id.action_hcChargePointManagementFragment_to_hcChargePointAccessPreferenceFragment, null, null);
            return Unit.INSTANCE;
        }
    }
}
