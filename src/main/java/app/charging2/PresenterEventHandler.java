/*
 * Reacts to a settings load outcome. Loaded pushes the presenter's current state into stateRelay
 * again. Failed logs the error when logging is on, tracks it as unknown and shows an error on the
 * dialog view.
 */
package app.charging2;

import app.presentation.DialogView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PresenterEventHandler extends Lambda<Unit> implements Function1<SettingsPresenter.LoadOutcome, Unit> {
    public final SettingsPresenter presenter;
    public final DialogView dialogView;

    public PresenterEventHandler(SettingsPresenter settingsPresenter, DialogView dialogView) {
        super(1);
        this.presenter = settingsPresenter;
        this.dialogView = dialogView;
    }

    @Override
    public Unit invoke(SettingsPresenter.LoadOutcome outcome) {
        if (outcome instanceof SettingsPresenter.LoadOutcome.Loaded) {
            SettingsPresenter presenter = this.presenter;
            // currentState is re-emitted as it stands, so observers of stateRelay receive it again
            // after a load.
            presenter.stateRelay.accept(presenter.currentState);
        } else if (outcome instanceof SettingsPresenter.LoadOutcome.Failed) {
            SettingsPresenter presenter = this.presenter;
            if (presenter.loggingEnabled) {
                // Only the log call depends on loggingEnabled; tracking and the dialog happen on
                // every failure.
                presenter.logger.d(presenter.tag, "error ignored %s", ((SettingsPresenter.LoadOutcome.Failed) outcome).error);
            }
            SettingsPresenter.trackError(this.presenter, "unknown");
            SettingsPresenter.showError(this.presenter, this.dialogView);
        }
        // Any other outcome type falls through with no effect.
        return Unit.INSTANCE;
    }
}
