/*
 * A dialog-answer callback. Only the ChargeEntry router is ever called, through onFinished; every
 * call returns Unit.
 */
package app.charging2;

import app.charging.ChargeEntry;
import app.client.main.presentation.model.DialogEvent;
import app.core.ui.presentation.choice.DialogChoice;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The answer to the settings screen's "register a charge card" prompt: the register button hands on
 * to the entry's finish step, which opens the charge cards; any other answer leaves the screen as it is.
 */
public final class RegisterChargeCardHandler extends Lambda<Unit> implements Function1<DialogEvent, Unit> {

    public final SettingsPresenter presenter;
    public final ChargeEntry router;

    public RegisterChargeCardHandler(SettingsPresenter presenter, ChargeEntry router) {
        super(1);
        this.presenter = presenter;
        this.router = router;
    }

    @Override
    public Unit invoke(DialogEvent event) {
        // This is a reference comparison: only the DialogChoice.PRIMARY instance itself matches.
        // Any other event object, even one that is equal to it, is ignored.
        if (event == DialogChoice.PRIMARY) {
            this.router.onFinished();
        }
        return Unit.INSTANCE;
    }
}
