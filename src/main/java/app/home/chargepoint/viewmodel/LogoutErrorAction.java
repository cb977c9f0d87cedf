/*
 * Error handler for logout. When isDebug is set, it logs "logout error" with the throwable under
 * the view model's tag; otherwise the error is dropped. Either way it returns Unit.
 */
package app.home.chargepoint.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LogoutErrorAction extends Lambda<Unit> implements Function1<Throwable, Unit> {

    public final MoreViewModel viewModel;

    @Override
    public Unit invoke(Throwable obj) {
        Throwable it = (Throwable) obj;
        x1.m.b.i.d(it, "it");
        MoreViewModel viewModel = this.viewModel;
        if (viewModel.isDebug) {
            viewModel.logger.d(viewModel.tag, "logout error", it);
        }
        return Unit.INSTANCE;
    }

    public LogoutErrorAction(MoreViewModel moreViewModel) {
        super(1);
        this.viewModel = moreViewModel;
    }
}
