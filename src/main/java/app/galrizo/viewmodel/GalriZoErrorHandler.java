/*
 * Error callback for charge-point activation that ignores the throwable's content and posts
 * ShowSettings to the view model's event data. GalriZoInsertTokenObserver answers that event by
 * enabling the input field and primary button.
 */
package app.galrizo.viewmodel;

import app.galrizo.viewmodel.ChargePointAuthViewModel.AuthEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import x1.m.b.i;

public final class GalriZoErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final ChargePointAuthViewModel viewModel;

    @Override
    public Unit invoke(Throwable obj) {
        i.d((Throwable) obj, "it");
        this.viewModel.mutableEvent.postValue(AuthEvent.ShowSettings.INSTANCE);
        return Unit.INSTANCE;
    }

    public GalriZoErrorHandler(ChargePointAuthViewModel chargePointAuthViewModel) {
        super(1);
        this.viewModel = chargePointAuthViewModel;
    }
}
