package app.home.chargepoint.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Forwards each Boolean to postValue on the wrapped live data, so emission may come from any
 * thread.
 */
public final class PostValueFunction extends x1.m.b.h implements Function1 {
    @Override
    public Unit invoke(Boolean obj) {
        ((q1.q.q) this.b_5).i((Boolean) obj);
        return Unit.INSTANCE;
    }

    public PostValueFunction(q1.q.q viewModel) {
        super(1, viewModel, q1.q.q.class, "postValue", "postValue(Ljava/lang/Object;)V", 0);
    }
}
