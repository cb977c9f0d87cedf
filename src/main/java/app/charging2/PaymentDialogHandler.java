/*
 * Reacts to a settings save outcome. Success closes the dialog view. Failure.Aborted logs a
 * "no_charge_cards" failure and prompts the user to register a charge card. Failure.Other may log
 * the error, then logs an "unknown" failure and shows a save error. Any other outcome returns Unit
 * with no effect.
 */
package app.charging2;

import app.charging.ChargeEntry;
import app.presentation.DialogView;
import io.reactivex.Observable;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PaymentDialogHandler extends Lambda<Unit> implements Function1<SettingsPresenter.SaveOutcome, Unit> {

    public final SettingsPresenter presenter;
    public final DialogView view;
    public final ChargeEntry resources;

    public PaymentDialogHandler(SettingsPresenter presenter, DialogView view, ChargeEntry resources) {
        // super(1) marks the lambda as taking one argument.
        super(1);
        this.presenter = presenter;
        this.view = view;
        this.resources = resources;
    }

    @Override
    public Unit invoke(SettingsPresenter.SaveOutcome obj) {
        SettingsPresenter.SaveOutcome outcome = (SettingsPresenter.SaveOutcome) obj;
        if (outcome instanceof SettingsPresenter.SaveOutcome.Success) {
            view.close();
        } else if (outcome instanceof SettingsPresenter.SaveOutcome.Failure.Aborted) {
            SettingsPresenter.logSaveFailure(presenter, "no_charge_cards");
            SettingsPresenter settingsPresenter = presenter;
            DialogView dialogView = view;
            ChargeEntry chargeEntry = resources;
            Objects.requireNonNull(settingsPresenter);
            // The prompt text comes from the dialog view's resources, not from ChargeEntry.
            String string = dialogView.resources()
                    .getString(com.brinobex.businessapp.R.string.register_a_charge_card_for_status_notifications);
            x1.m.b.i.c(string, "res.getString(R.string.r\u2026for_status_notifications)");
            // The localized string is passed to resources.invoke, whose result must be an
            // Observable for the cast to succeed. That stream, a RegisterChargeCardHandler and the
            // presenter's stopDisposables are then combined through v1.c.n0.a.e and v1.c.l0.a.b.
            v1.c.l0.a.b(v1.c.n0.a.e((Observable) chargeEntry.invoke(string), new RegisterChargeCardHandler(settingsPresenter, chargeEntry), null, null, 6), settingsPresenter.stopDisposables);
        } else if (outcome instanceof SettingsPresenter.SaveOutcome.Failure.Other) {
            SettingsPresenter settingsPresenter = presenter;
            // The error detail reaches the logger only when debugEnabled is set; the "unknown"
            // failure log and the error display below run either way.
            if (settingsPresenter.debugEnabled) {
                settingsPresenter.logger.d(settingsPresenter.tag, "error ignored %s", ((SettingsPresenter.SaveOutcome.Failure.Other) outcome).getEx());
            }
            SettingsPresenter.logSaveFailure(presenter, "unknown");
            SettingsPresenter.showSaveError(presenter, view);
        }
        return Unit.INSTANCE;
    }
}
