/*
 * Function reference bound to a ChartView. It passes its single argument, cast to ChargerState, to
 * showLegend and returns Unit.
 */
package app.charging2;

import app.charging.session.ChargerState;
import app.presentation.ChartView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ShowLegendAdapter extends FunctionReferenceImpl implements Function1 {
    @Override
    public Unit invoke(Object p1) {
        Intrinsics.checkNotNullParameter(p1, "p1");
        ((ChartView) this.receiver).showLegend((ChargerState) p1);
        return Unit.INSTANCE;
    }

    public ShowLegendAdapter(ChartView chartView) {
        // The chart view becomes the bound receiver, which invoke reads back and casts on every
        // call.
        super(1, chartView, ChartView.class, "show", "show(Lcom/brinobex/domain/model/ChargeCardOptional;)V", 0);
    }
}
