/*
 * Runs logout when the sign-out button of LogoutDialogAction's dialog is pressed. It records the
 * click, then starts the view model's logout completable on the computation scheduler without
 * waiting for it.
 */
package app.business.details;

import android.content.DialogInterface;

import app.scheduler.SchedulerPair;

public final class LogoutClickListener implements DialogInterface.OnClickListener {
    public final LogoutDialogAction action;

    public LogoutClickListener(LogoutDialogAction logoutDialogAction) {
        this.action = logoutDialogAction;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Tracking runs before logout starts, so the click is recorded even if logout later fails.
        this.action.owner.analytics.trackClick("login", "logout");
        io.reactivex.Completable logout = this.action.owner.logout.syncFirst();
        SchedulerPair schedulers = this.action.owner.schedulers;
        io.reactivex.Completable backgroundLogout = logout.subscribeOn(schedulers.computation());
        // Fire and forget: subscribe without result or error handlers.
        v1.c.n0.a.d(backgroundLogout, null, null, 3);
    }
}
