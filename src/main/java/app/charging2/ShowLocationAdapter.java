/*
 * Kotlin function reference bound to a chart view. Each invoke casts its argument to StationInfo,
 * passes it to showSeries on that view and returns Unit. Any other argument type throws
 * ClassCastException.
 */
package app.charging2;

import app.charging.model.SessionState;
import app.presentation.ChartView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ShowLocationAdapter extends FunctionReferenceImpl implements Function1 {
    public ShowLocationAdapter(ChartView chartView) {
        super(1, chartView, ChartView.class, "show", "show(Lcom/brinobex/presentation/model/SessionDetailState$Session$Location;)V", 0);
    }

    @Override
    public Unit invoke(Object location) {
        ((ChartView) this.receiver).showSeries((SessionState.Session.StationInfo) location);
        return Unit.INSTANCE;
    }
}
