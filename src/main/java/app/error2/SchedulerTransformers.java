package app.error2;

/**
 * Supplies reusable stream transformers. Implementations choose the schedulers they run on.
 */
public interface SchedulerTransformers {
    <T> v1.c.u<? super T, T> delayTransformer();

    <T> v1.c.u<? super T, T> debounceTransformer();
}
