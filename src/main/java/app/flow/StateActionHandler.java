/*
 * Result callback for a schedule save that turns a Storer store result into a ScheduleEvent posted
 * on the owning view model's eventData.
 */
package app.flow;

import app.chargepoint.usecase.Storer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StateActionHandler extends Lambda<Unit> implements Function1<Storer.StoreResult, Unit> {

    public final ChargingSchedulesViewModel this$0;

    @Override
    public Unit invoke(Storer.StoreResult obj) {
        // Results are matched by equality with their singletons; Stored posts Saved.
        if (Intrinsics.areEqual((Storer.StoreResult) obj, Storer.StoreResult.Stored.INSTANCE)) {
            ChargingSchedulesViewModel.ScheduleEvent.Saved savedEvent = ChargingSchedulesViewModel.ScheduleEvent.Saved.INSTANCE;
            this.this$0.eventData.setValue(savedEvent);
        } else if (Intrinsics.areEqual((Storer.StoreResult) obj, Storer.StoreResult.Unstored.INSTANCE)) {
            // Unstored posts SaveFailed, the same event the error callback sends for a thrown
            // error.
            ChargingSchedulesViewModel.ScheduleEvent.SaveFailed failedEvent = ChargingSchedulesViewModel.ScheduleEvent.SaveFailed.INSTANCE;
            this.this$0.eventData.setValue(failedEvent);
        }
        // Any other result, null included, posts nothing but still returns Unit.
        return Unit.INSTANCE;
    }

    public StateActionHandler(ChargingSchedulesViewModel owner) {
        super(1);
        this.this$0 = owner;
    }
}
