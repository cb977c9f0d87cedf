/*
 * Wraps a toggle callback for the add-account view model: an On toggle is first logged as the
 * "email_sent" account event, and then the toggle, in whatever state, is passed unchanged to the
 * wrapped callback.
 */
package app.business.details;

import app.account.Toggle;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmailSentHandler extends Lambda<Unit> implements Function1<Toggle, Unit> {
    public final /* synthetic */ AddAccountViewModel viewModel;
    public final /* synthetic */ Function1 callback;

    public EmailSentHandler(AddAccountViewModel addAccountViewModel, Function1 function1) {
        super(1);
        this.viewModel = addAccountViewModel;
        this.callback = function1;
    }

    @Override
    public Unit invoke(Toggle toggle) {
        Toggle toggle2 = toggle;
        if (toggle2 instanceof Toggle.On) {
            this.viewModel.logAccountEvent("email_sent");
        } else if (toggle2 instanceof Toggle.Off) {
        }
        this.callback.invoke(toggle2);
        return Unit.INSTANCE;
    }
}
