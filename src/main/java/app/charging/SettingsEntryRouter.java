/*
 * Carries out the settings screen's ChargeEntry navigation. Messages pass straight to the dialog
 * function, a finished register answer opens the charge-card list, and completable() starts the
 * login screen and then waits on the login flag. The completable finishes on the first true the
 * flag stream emits and skips any false before it. It fails if that stream ends without a true.
 */
package app.charging;

import android.app.Activity;
import android.content.Intent;

import com.brinobex.presentation.mobile.activity.ChargeCardListActivity;
import com.brinobex.presentation.mobile.activity.LoginActivity;

import app.account.FlagSource;
import app.client.main.presentation.model.DialogEvent;
import app.support.dialog.DialogMessageFunction;

import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * Where the settings screen sends the user: a message that asks for a charge card is shown with a
 * register button, whose answer opens the charge-card list through {@link #onFinished()}; a save by a
 * signed-out user first opens the login screen and goes on once the user is signed in.
 */
public final class SettingsEntryRouter implements ChargeEntry {
    public final Activity activity;
    public final DialogMessageFunction dialogs;
    public final FlagSource isLoggedIn;

    public SettingsEntryRouter(Activity activity, DialogMessageFunction dialogs, FlagSource isLoggedIn) {
        this.activity = activity;
        this.dialogs = dialogs;
        this.isLoggedIn = isLoggedIn;
    }

    @Override
    public Observable<DialogEvent> invoke(String message) {
        // The dialog's events go back to the subscriber unchanged; the router adds no handling of
        // its own.
        return dialogs.invoke(message);
    }

    /** The register answer (RegisterChargeCardHandler) leads to the charge cards, where a card is added. */
    @Override
    public void onFinished() {
        activity.startActivity(ChargeCardListActivity.createIntent(activity));
    }

    /** Opens the login screen and completes with the first signed-in state. */
    @Override
    public Completable completable() {
        // fromAction defers startActivity until subscription, so every subscribe opens the login
        // screen again; andThen subscribes to the flag stream only after the screen has been
        // started.
        return Completable.fromAction(() -> activity.startActivity(new Intent(activity, LoginActivity.class)))
                .andThen(isLoggedIn.stream().filter(Boolean::booleanValue).firstOrError().ignoreElement());
    }
}
