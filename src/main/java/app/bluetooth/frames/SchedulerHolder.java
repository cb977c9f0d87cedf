package app.bluetooth.frames;

import app.retry.backoff.FixedBackoff;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import v1.c.o0.a;
import io.reactivex.Scheduler;

public final class SchedulerHolder {
    public static final FixedBackoff throttle;
    public static final FixedBackoff throttleRetry;
    public static final SchedulerHolder INSTANCE;

    static {
        INSTANCE = new SchedulerHolder();
        TimeUnit millis = TimeUnit.MILLISECONDS;
        Scheduler scheduler = a.b;
        Intrinsics.checkExpressionValueIsNotNull(scheduler, "Schedulers.computation()");
        throttle = new FixedBackoff(5, 300L, millis, scheduler);
        Intrinsics.checkExpressionValueIsNotNull(scheduler, "Schedulers.computation()");
        throttleRetry = new FixedBackoff(5, 300L, millis, scheduler);
    }
}
