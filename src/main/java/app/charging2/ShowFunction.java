/*
 * A function reference of arity 1 bound to one DialogView2, standing in for its showReports method
 * wherever a Kotlin function value is needed.
 */
package app.charging2;

import app.charging.model.ChargeCardBase;
import app.presentation.DialogView2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Forwards a loading state to showReports on the view it was built with.
 */
public final class ShowFunction extends FunctionReferenceImpl implements Function1 {
    public ShowFunction(DialogView2 view) {
        super(1, view, DialogView2.class, "showReports", "showReports(Lapp/charging/model/ChargeCardBase;)V", 0);
    }

    @Override
    public Unit invoke(Object state) {
        ((DialogView2) this.receiver).showReports((ChargeCardBase) state);
        // The cast makes a non-ChargeCardBase argument fail with ClassCastException before the
        // view is touched. Unit is returned because showReports returns nothing.
        return Unit.INSTANCE;
    }
}
