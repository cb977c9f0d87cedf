/*
 * Binds ChartView as the receiver of a one-argument function reference. Each invoke casts its
 * argument to SessionState.Session.SessionRecord, passes it to the receiver's showAxis and returns
 * Unit.
 */
package app.charging2;

import app.charging.model.SessionState;
import app.presentation.ChartView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ChartAxisReference extends FunctionReferenceImpl implements Function1 {
    @Override
    public Object invoke(Object obj) {
        SessionState.Session.SessionRecord record = (SessionState.Session.SessionRecord) obj;
        x1.m.b.i.d(record, "p1");
        ((ChartView) this.receiver).showAxis(record);
        return Unit.INSTANCE;
    }

    public ChartAxisReference(ChartView view) {
        // invoke does not read the name or descriptor given to super; it calls showAxis directly.
        super(1, view, ChartView.class, "show", "show(Lcom/brinobex/presentation/model/SessionDetailState$Session$Details;)V", 0);
    }
}
