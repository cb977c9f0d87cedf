/*
 * Acts as the callback for both outcomes of a schedule result: a receives either a result or an
 * error. Only a Success result reaches the owner's schedulesUpdates; errors and other results
 * produce no effect.
 */
package app.repository;

import app.chargepoint.usecase.ScheduleSource;
import io.reactivex.functions.BiConsumer;

/**
 * Forwards successful schedule results to the owner's update stream.
 */
public final class ResultForwarder<T1, T2> implements BiConsumer<ScheduleSource.ScheduleResult, Throwable> {
    public final ScheduleResultHandler handler;

    public ResultForwarder(ScheduleResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void a(ScheduleSource.ScheduleResult scheduleResult, Throwable error) {
        if (scheduleResult instanceof ScheduleSource.ScheduleResult.Success) {
            this.handler.getOwner().schedulesUpdates.accept(scheduleResult);
        }
    }
}
