/*
 * Builds a Completable that pulls a session's vehicle either at once or after a configured delay.
 * invoke starts from an empty Completable. When the delay is requested, it delays on the
 * computation scheduler by the configured number of seconds. It then runs PullVehicleOnComplete,
 * which passes the id to the pull consumer.
 */
package app.session;

import app.time.duration.Seconds;
import app.time.duration.SessionId;
import app.scheduler.SchedulerProvider;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.completable.CompletableEmpty;

import java.util.concurrent.TimeUnit;

public final class PullVehicleWithDelay implements PullAction {
    public final Seconds delayConfig;
    public final SchedulerProvider schedulers;
    public final Consumer<SessionId> pull;

    @Override
    public io.reactivex.Completable invoke(SessionId o, Boolean o1) {
        SessionId id = (SessionId) o;
        boolean delayed = (Boolean) o1;
        x1.m.b.i.d(id, "id");
        // The delay value is read when invoke runs, but nothing happens until the Completable is
        // subscribed. Example: delayed true with a 5-second setting completes after about 5
        // seconds and then pulls. Delayed false pulls on subscription.
        io.reactivex.Completable completable = (delayed
                ? CompletableEmpty.INSTANCE.delay(((Number) delayConfig.longValue.getValue()).longValue(),
                TimeUnit.SECONDS,
                schedulers.getComputationScheduler(),
                false)
                : CompletableEmpty.INSTANCE).doOnComplete(new PullVehicleOnComplete(this, id));
        x1.m.b.i.c(completable, "if (delayed) {\n         …plete { pull.accept(id) }");
        return completable;
    }

    public PullVehicleWithDelay(Seconds delay, SchedulerProvider schedulers, Consumer<SessionId> pull) {
        x1.m.b.i.d(delay, "delay");
        x1.m.b.i.d(schedulers, "schedulers");
        x1.m.b.i.d(pull, "pull");
        this.delayConfig = delay;
        this.schedulers = schedulers;
        this.pull = pull;
    }
}
