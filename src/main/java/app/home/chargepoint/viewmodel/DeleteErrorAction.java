package app.home.chargepoint.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Delete errors are only logged, and only in debug builds; no state is posted, so the progress
 * dialog is not closed.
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
        return Unit.INSTANCE;
    }

    public DeleteErrorAction(ChargeTokensViewModel chargeTokensViewModel) {
        super(1);
        this.viewModel = chargeTokensViewModel;
    }
}
