/*
 * Error callback that accepts a Throwable and does nothing with it, returning Unit, so a
 * subscriber can absorb failures.
 */
package app.business.details;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IgnoreErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    /**
     * Stateless, so one shared instance is used, for example by SearchViewModel for the
     * selected-place subscription.
     */
    public static final IgnoreErrorHandler INSTANCE = new IgnoreErrorHandler();

    public IgnoreErrorHandler() {
        super(1);
    }

    @NotNull
    @Override
    public Unit invoke(@NotNull final Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }
}
