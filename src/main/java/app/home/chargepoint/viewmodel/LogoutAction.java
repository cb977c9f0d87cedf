/*
 * Runs the logout on the view model's cpConnection through handleLogout. When isDebug is set, it
 * then logs "logout" under the view model's tag.
 */
package app.home.chargepoint.viewmodel;

import app.ext.common.CommonExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LogoutAction extends Lambda<Unit> implements Function0<Unit> {

    public final MoreViewModel viewModel;

    @Override
    public Unit invoke() {
        // The first flag takes its default, false.
        CommonExtensionsKt.handleLogout(this.viewModel.cpConnection, false, true);
        // The log line comes after handleLogout, so it is written only if that call returns
        // without throwing.
        MoreViewModel viewModel = this.viewModel;
        if (viewModel.isDebug) {
            viewModel.logger.d(viewModel.tag, "logout");
        }
        return Unit.INSTANCE;
    }

    public LogoutAction(MoreViewModel moreViewModel) {
        super(0);
        this.viewModel = moreViewModel;
    }
}
