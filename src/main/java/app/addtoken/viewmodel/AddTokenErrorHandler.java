/*
 * Error callback for adding a token. When the view model's isDebug flag is set, it logs the
 * throwable's message and the throwable under the view model's log tag; otherwise it does nothing
 * before returning Unit.
 */
package app.addtoken.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import x1.m.b.i;

public final class AddTokenErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final AddChargeTokenViewModel viewModel;

    @Override
    public Unit invoke(Throwable obj) {
        Throwable th = (Throwable) obj;
        i.d(th, "it");
        if (this.viewModel.isDebug) {
            this.viewModel.logger.errorWithThrowable(this.viewModel.logTag, "error to add token: " + th.getMessage(), th);
        }
        return Unit.INSTANCE;
    }

    public AddTokenErrorHandler(AddChargeTokenViewModel addTokenViewModel) {
        // Arity 1 matches the single Throwable parameter of invoke.
        super(1);
        this.viewModel = addTokenViewModel;
    }
}
