package app.home.chargepoint.viewmodel;

import app.chargepoint.usecase.CardLookup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A delete error is posted as the failed delete result, so the cards tab shows that the token
 * could not be deleted; debug builds also log it.
 */
public final class DeleteErrorAction extends Lambda<Unit> implements Function1<Throwable, Unit> {

    public final ChargeTokensViewModel viewModel;

    @Override
    public Unit invoke(Throwable obj) {
        x1.m.b.i.d((Throwable) obj, "it");
        ChargeTokensViewModel viewModel = this.viewModel;
        if (viewModel.isDebug) {
            viewModel.logger.d(viewModel.tag, "error to delete");
        }
        viewModel.deleteState.postValue(CardLookup.LookupResult.Found.INSTANCE);
        return Unit.INSTANCE;
    }

    public DeleteErrorAction(ChargeTokensViewModel chargeTokensViewModel) {
        super(1);
        this.viewModel = chargeTokensViewModel;
    }
}
