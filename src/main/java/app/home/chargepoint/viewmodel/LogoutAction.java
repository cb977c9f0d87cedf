package app.home.chargepoint.viewmodel;

import app.ext.common.CommonExtensionsKt;

import kotlin.Unit;

/**
 * Runs the logout handler on the connection, then logs in debug.
 */
public final class LogoutAction extends x1.m.b.j<Unit> implements x1.m.a.a<Unit> {

    public final MoreViewModel viewModel;

    @Override
    public Object invoke() {
        // The trailing 1 and null are the defaulted-argument mask and marker, so the first flag
        // takes its default.
        CommonExtensionsKt.handleLogout$default(this.viewModel.cpConnection, false, true, 1, null);
        MoreViewModel viewModel = this.viewModel;
        if (viewModel.isDebug) {
            viewModel.logger.d(viewModel.tag, "logout");
        }
        return Unit.a;
    }

    public LogoutAction(MoreViewModel moreViewModel) {
        super(0);
        this.viewModel = moreViewModel;
    }
}
