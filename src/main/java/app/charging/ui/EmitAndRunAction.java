/*
 * One-argument Kotlin callback that ignores its argument, signals a dismissal and then runs a
 * follow-up action.
 */
package app.charging.ui;

import com.jakewharton.rxrelay2.PublishRelay;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmitAndRunAction extends Lambda<Unit> implements Function1<Object, Unit> {
    public final AskFeedbackPresenter presenter;
    public final Runnable runnable;

    @Override
    public Unit invoke(Object value) {
        PublishRelay<Unit> relay = this.presenter.dismissRelay;
        Unit unit = Unit.INSTANCE;
        // Emitting on dismissRelay first means its subscribers react before the runnable runs.
        relay.accept(unit);
        this.runnable.run();
        return unit;
    }

    public EmitAndRunAction(AskFeedbackPresenter presenter, Runnable runnable) {
        // 1 is the arity given to Kotlin's Lambda base and matches invoke's single parameter.
        super(1);
        this.presenter = presenter;
        this.runnable = runnable;
    }
}
