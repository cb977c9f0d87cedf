/*
 * Builds two FixedBackoff policies once, at class load, with identical arguments, both scheduled
 * on the RxJava computation scheduler.
 */
package app.bluetooth.frames;

import app.retry.backoff.FixedBackoff;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class SchedulerHolder {
    public static final FixedBackoff throttle;
    public static final FixedBackoff throttleRetry;
    /**
     * INSTANCE is created at the start of the static block, before the backoff fields are
     * assigned.
     */
    public static final SchedulerHolder INSTANCE;

    static {
        INSTANCE = new SchedulerHolder();
        TimeUnit millis = TimeUnit.MILLISECONDS;
        // Both policies share this one scheduler reference, so both null checks below test the
        // same value.
        Scheduler scheduler = Schedulers.computation();
        Intrinsics.checkExpressionValueIsNotNull(scheduler, "Schedulers.computation()");
        throttle = new FixedBackoff(5, 300L, millis, scheduler);
        Intrinsics.checkExpressionValueIsNotNull(scheduler, "Schedulers.computation()");
        throttleRetry = new FixedBackoff(5, 300L, millis, scheduler);
    }
}
