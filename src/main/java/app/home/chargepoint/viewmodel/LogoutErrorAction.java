package app.home.chargepoint.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Logout failures are logged with their cause in debug only; nothing else reacts.
 */
public final class LogoutErrorAction extends x1.m.b.j<Unit> implements Function1<Throwable, Unit> {

    public final MoreViewModel viewModel;

    @Override
    public Object invoke(Object obj) {
        Throwable it = (Throwable) obj;
        x1.m.b.i.d(it, "it");
        MoreViewModel viewModel = this.viewModel;
        if (viewModel.isDebug) {
            viewModel.logger.d(viewModel.tag, "logout error", it);
        }
        return Unit.a;
    }

    public LogoutErrorAction(MoreViewModel moreViewModel) {
        super(1);
        this.viewModel = moreViewModel;
    }
}
