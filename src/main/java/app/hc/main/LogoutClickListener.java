/*
 * Handles the sign-out button of the logout dialog by starting the More view model's logout. The
 * logout.syncSecond() completable is subscribed on the view model's worker scheduler and passed to
 * a.a with LogoutErrorAction and LogoutAction. The result goes to the view model's disposables.
 */
package app.hc.main;

import android.content.DialogInterface;

import com.brinobex.presentation.hc.main.HCMoreFragment;

import app.home.chargepoint.viewmodel.LogoutAction;
import app.home.chargepoint.viewmodel.LogoutErrorAction;
import app.home.chargepoint.viewmodel.MoreViewModel;

import v1.c.n0.a;

public final class LogoutClickListener implements DialogInterface.OnClickListener {
    public final LogoutDialogAction dialogAction;

    public LogoutClickListener(LogoutDialogAction logoutDialogAction) {
        this.dialogAction = logoutDialogAction;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MoreViewModel viewModel = HCMoreFragment.getViewModel(this.dialogAction.fragment);
        io.reactivex.Completable completable = viewModel.logout.syncSecond().subscribeOn(viewModel.worker);
        x1.m.b.i.c(completable, "logout.hcObservable()\n  \u2026     .subscribeOn(worker)");
        LogoutAction logoutAction = new LogoutAction(viewModel);
        v1.c.l0.a.b(a.a(completable, new LogoutErrorAction(viewModel), logoutAction), viewModel.disposables);
    }
}
