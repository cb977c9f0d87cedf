/*
 * Function reference bound to a chart view whose invoke casts each argument to StationInfo and
 * hands it to the view's showSeries, returning Unit. An argument of any other type fails the cast
 * and throws.
 */
package app.charging2;

import app.charging.model.SessionState;
import app.presentation.ChartView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ShowLocationAdapterCopy extends FunctionReferenceImpl implements Function1 {
    public ShowLocationAdapterCopy(ChartView chartView) {
        super(1, chartView, ChartView.class, "show", "show(Lcom/brinobex/presentation/model/SessionDetailState$Session$Location;)V", 0);
    }

    @Override
    public Unit invoke(Object location) {
        ((ChartView) this.receiver).showSeries((SessionState.Session.StationInfo) location);
        return Unit.INSTANCE;
    }
}
