// Bridge: obfuscated name for a merged static bag (com.google.android.gms.common.internal.Preconditions, com.google.android.gms.tasks.Tasks, dagger.internal.Preconditions); hands on to them.
package g.i.a.b.f;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class l {
    private l() {
    }

    /** com.google.android.gms.common.internal.Preconditions.checkNotNull(reference, errorMessage) */
    public static <T> T O(T reference, Object errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }

    /** com.google.android.gms.common.internal.Preconditions.checkNotNull(reference, errorMessage) */
    public static <T> T Q(T reference, Object errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }

    /** Tasks.forResult(result) */
    public static <TResult> Task<TResult> S0(TResult result) {
        return Tasks.forResult(result);
    }

    /** dagger.internal.Preconditions.checkBuilderRequirement(requirement, clazz) */
    public static <T> void g(T requirement, Class<T> clazz) {
        dagger.internal.Preconditions.checkBuilderRequirement(requirement, clazz);
    }

    /** Tasks.call(executor, callable) */
    public static <TResult> Task<TResult> s(Executor executor, Callable<TResult> callable) {
        return Tasks.call(executor, callable);
    }
}
