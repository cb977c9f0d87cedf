/*
 * Bound function reference on a ChartView. It passes a session record to the view's showAxis
 * method and returns Unit, with the view held as the reference's receiver.
 */
package app.charging2;

import app.charging.model.SessionState;
import app.presentation.ChartView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SessionDetailsShower extends FunctionReferenceImpl implements Function1 {
    public SessionDetailsShower(ChartView chartView) {
        super(1, chartView, ChartView.class, "show", "show(Lcom/brinobex/presentation/model/SessionDetailState$Session$Details;)V", 0);
    }

    @Override
    public Unit invoke(Object obj) {
        SessionState.Session.SessionRecord record = (SessionState.Session.SessionRecord) obj;
        x1.m.b.i.d(record, "p1");
        ((ChartView) this.receiver).showAxis(record);
        return Unit.INSTANCE;
    }
}
