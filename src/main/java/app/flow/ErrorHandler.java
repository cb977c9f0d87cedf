/*
 * Error callback for a schedule save: any Throwable posts the SaveFailed event to the owning view
 * model's eventData.
 */
package app.flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {

    public final ChargingSchedulesViewModel this$0;

    @Override
    public Unit invoke(Throwable obj) {
        // The throwable is only null-checked, never inspected, so every error maps to the same
        // event.
        Intrinsics.checkNotNullParameter((Throwable) obj, "it");
        ChargingSchedulesViewModel.ScheduleEvent.SaveFailed failedEvent = ChargingSchedulesViewModel.ScheduleEvent.SaveFailed.INSTANCE;
        this.this$0.eventData.setValue(failedEvent);
        return Unit.INSTANCE;
    }

    public ErrorHandler(ChargingSchedulesViewModel owner) {
        // The 1 given to Lambda is the function's arity.
        super(1);
        this.this$0 = owner;
    }
}
