/*
 * Forwards each ChargeTokensState from the view model to the fragment's hcChargeTokensView for
 * display.
 */
package app.hc.main;

import androidx.lifecycle.Observer;
import app.home.chargepoint.viewmodel.ChargeTokensViewModel;
import app.presentation.DashboardView;
import com.brinobex.presentation.hc.main.HcCpCardsFragment;

public final class ChargeTokensObserver<T> implements Observer {

    public final HcCpCardsFragment fragment;

    @Override
    public void onChanged(Object o) {
        ChargeTokensViewModel.ChargeTokensState s = (ChargeTokensViewModel.ChargeTokensState) o;
        DashboardView tokensView = this.fragment.hcChargeTokensView;
        if (tokensView != null) {
            x1.m.b.i.c(s, "it");
            tokensView.showStatus(s);
            return;
        }
        // A null view falls through to here, and throw null raises a NullPointerException, so the
        // view must be set before any state arrives.
        x1.m.b.i.g("hcChargeTokensView");
        throw null;
    }

    public ChargeTokensObserver(HcCpCardsFragment fragment2) {
        this.fragment = fragment2;
    }
}
