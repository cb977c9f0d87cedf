/*
 * Kotlin lambda of arity 1 that passes each UpdateState to showError on the ChargingSessionView
 * given to the constructor and returns Unit. The same view receives every call.
 */
package app.charging2;

import app.charging.events.UpdateState;
import app.presentation.ChargingSessionView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StateForwarder
extends Lambda<Unit>
implements Function1<UpdateState, Unit> {
    public final ChargingSessionView view;

    public Unit invoke(UpdateState object) {
        object = (UpdateState)object;
        this.view.showError((UpdateState)object);
        return Unit.INSTANCE;
    }

    public StateForwarder(ChargingSessionView chargingSessionView) {
        super(1);
        this.view = chargingSessionView;
    }
}
