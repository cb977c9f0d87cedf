/*
 * Starts the delete of one charge token when the confirm dialog's positive button is pressed. The
 * lookup stream from the view model is delivered on the ui scheduler. DeleteStatePostFunction
 * posts each result to deleteState, where DeleteStateObserver picks it up; a failure goes to
 * DeleteErrorAction instead.
 */
package app.hc.main;

import android.content.DialogInterface;

import app.chargepoint.usecase.CardLookup;
import app.common.state.ChargeToken;
import app.home.chargepoint.viewmodel.ChargeTokensViewModel;
import app.home.chargepoint.viewmodel.DeleteErrorAction;
import app.home.chargepoint.viewmodel.DeleteStatePostFunction;
import com.brinobex.presentation.hc.main.HcCpCardsFragment;

import io.reactivex.Observable;

import java.util.Objects;

import v1.c.n0.a;

public final class DeleteTokenClickListener implements DialogInterface.OnClickListener {

    public final HcCpCardsFragment fragment;
    public final ChargeToken chargeToken;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The token was fixed when CardStateAction built this listener; the dialog and the button
        // index are ignored.
        ChargeTokensViewModel viewModel = HcCpCardsFragment.access$getViewModel$p(fragment);
        ChargeToken token = chargeToken;
        Objects.requireNonNull(viewModel);
        x1.m.b.i.d(token, "chargeToken");
        // Deletion runs on the io scheduler; its progress is posted to deleteState
        Observable<CardLookup.LookupResult> observable = viewModel.deleteChargeToken.lookup(token).subscribeOn(viewModel.io).observeOn(viewModel.ui);
        x1.m.b.i.c(observable, "deleteChargeToken.invoke\u2026           .observeOn(ui)");
        v1.c.l0.a.b(a.e(observable, new DeleteStatePostFunction(viewModel.deleteState), new DeleteErrorAction(viewModel), null, 4), viewModel.disposables);
    }

    public DeleteTokenClickListener(HcCpCardsFragment fragment, ChargeToken chargeToken) {
        this.fragment = fragment;
        this.chargeToken = chargeToken;
    }
}
