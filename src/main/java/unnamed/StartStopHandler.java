package unnamed;

import app.charging2.HomePresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Kind 0 starts the feedback scheduler's count anew (the prompt was answered) and kind 1 stops it
 * (feedback was given in the store); any other kind throws.
 */
public final class StartStopHandler extends Lambda<Unit> implements Function1<Unit, Unit> {
    public final Object arg$0;
    public final int kind;

    @Override
    public final Unit invoke(Unit object) {
        switch (this.kind) {
            case 0: {
                Unit unit = (Unit)object;
                Intrinsics.checkNotNullParameter(unit, "it");
                ((HomePresenter)this.arg$0).askFeedbackScheduler.enable();
                return Unit.INSTANCE;
            }
            case 1: {
                Unit unit = (Unit)object;
                Intrinsics.checkNotNullParameter(unit, "it");
                ((HomePresenter)this.arg$0).askFeedbackScheduler.disable();
                return Unit.INSTANCE;
            }
        }
        throw null;
    }

    public StartStopHandler(int n, Object object) {
        super(1);
        this.kind = n;
        this.arg$0 = object;
    }
}
