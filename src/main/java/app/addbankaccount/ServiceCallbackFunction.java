/*
 * Kotlin lambda that ignores the ResultState it receives, calls acknowledge on the captured
 * Acknowledgeable and returns Unit.
 */
package app.addbankaccount;

import app.charging.Acknowledgeable;
import app.presentation.ResultPresenter.ResultState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ServiceCallbackFunction extends Lambda<Unit> implements Function1<ResultState, Unit> {

    public final Acknowledgeable callback;

    public ServiceCallbackFunction(Acknowledgeable acknowledgeable) {
        // Lambda(1) records an arity of one for Kotlin's function machinery.
        super(1);
        this.callback = acknowledgeable;
    }

    public final Unit invoke(ResultState resultState) {
        this.callback.acknowledge();
        return Unit.INSTANCE;
    }
}
