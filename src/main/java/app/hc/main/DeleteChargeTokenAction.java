/*
 * Passes the chosen charge token to the view model's selectChargeToken use case through select;
 * nothing is deleted here, and the call returns Unit.
 */
package app.hc.main;

import app.common.state.ChargeToken;
import app.home.chargepoint.viewmodel.ChargeTokensViewModel;
import com.brinobex.presentation.hc.main.HcCpCardsFragment;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DeleteChargeTokenAction extends Lambda<Unit> implements Function1<ChargeToken, Unit> {

    public final HcCpCardsFragment fragment;

    @Override
    public Unit invoke(ChargeToken obj) {
        ChargeToken chargeToken = (ChargeToken) obj;
        x1.m.b.i.d(chargeToken, "it");
        // The view model is fetched from the fragment on each call, so the fragment must still
        // hold it when the action runs.
        ChargeTokensViewModel viewModel = HcCpCardsFragment.access$getViewModel$p(this.fragment);
        Objects.requireNonNull(viewModel);
        x1.m.b.i.d(chargeToken, "chargeToken");
        viewModel.selectChargeToken.select(chargeToken);
        return Unit.INSTANCE;
    }

    public DeleteChargeTokenAction(HcCpCardsFragment fragment2) {
        super(1);
        this.fragment = fragment2;
    }
}
