/*
 * Reacts to Unit events for HCMoreFragment, the owner, and index chooses the reaction. Indices 1
 * to 3 navigate from the fragment's view to the charge point management, FAQ and legal, or
 * developer destination. Index 0 turns the view model's last connection status into a new screen
 * state. Every handled branch returns Unit.
 */
package unnamed;

import android.view.View;
import androidx.navigation.Navigation;

import app.chargepoint.usecase.Refresher.RefreshResult;
import app.home.chargepoint.viewmodel.MoreViewModel;
import app.charging.items.ValueHolder;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.hc.main.HCMoreFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HcMoreNavigationHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final int index;
    public final Object owner;

    @Override
    public final Unit invoke(final Object o) {
        switch (this.index) {
            case 3: {
                x1.m.b.i.d((Unit)o, "it");
                // The NavController is found from the fragment's view, so these branches need the
                // view to exist inside a navigation host.
                final View view = ((HCMoreFragment)this.owner).getView();
                x1.m.b.i.b(view);
                Navigation.findNavController(view).navigate(R.id.action_hc_more_to_hc_dev, null, null);
                break;
            }
            case 2: {
                x1.m.b.i.d((Unit)o, "it");
                final View view2 = ((HCMoreFragment)this.owner).getView();
                x1.m.b.i.b(view2);
                Navigation.findNavController(view2).navigate(R.id.action_hc_more_to_hcFaqsLegalFragment, null, null);
                break;
            }
            case 1: {
                x1.m.b.i.d((Unit)o, "it");
                final View view3 = ((HCMoreFragment)this.owner).getView();
                x1.m.b.i.b(view3);
                Navigation.findNavController(view3).navigate(R.id.action_hc_more_to_hcChargePointManagementFragment, null, null);
                break;
            }
            case 0: {
                x1.m.b.i.d((Unit)o, "it");
                final MoreViewModel viewModel = HCMoreFragment.getViewModel((HCMoreFragment)this.owner);
                final RefreshResult connectionStatus = viewModel.connectionStatus;
                // A Stale status publishes Done and a Refreshed status publishes Loading, each
                // wrapped in a ValueHolder; any other status leaves the state unchanged.
                if (x1.m.b.i.a(connectionStatus, RefreshResult.Stale.INSTANCE)) {
                    viewModel.mutableState.setValue(new ValueHolder<>(MoreViewModel.MoreState.Done.INSTANCE));
                    break;
                }
                if (x1.m.b.i.a(connectionStatus, RefreshResult.Refreshed.INSTANCE)) {
                    viewModel.mutableState.setValue(new ValueHolder<>(MoreViewModel.MoreState.Loading.INSTANCE));
                    break;
                }
                break;
            }
            default:
                // Any index outside 0 to 3 throws a NullPointerException from throw null.
                throw null;
        }
        return Unit.INSTANCE;
    }

    public HcMoreNavigationHandler(final int index, final Object owner) {
        super(1);
        this.index = index;
        this.owner = owner;
    }
}
