/*
 * On each Long event, if the location presenter holds a detailed state, records a navigate click
 * in analytics and passes that state's coordinates to the view's onBarcode. Without a detailed
 * state the event is ignored. The Long value itself is never read.
 */
package app.charging2;

import app.charging.ChargeStatusView;
import app.charging.session.ChargePointState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SubdetailNavigator extends Lambda<Unit> implements Function1<Long, Unit> {
    public final ChargeStatusView router;
    public final LocationPresenter2 subdetailState;

    @Override
    public Unit invoke(Long p1) {
        Long l = (Long) p1;
        LocationPresenter2 locationPresenter2 = this.subdetailState;
        ChargePointState.Detailed detailed = locationPresenter2.detailedState;
        if (detailed != null) {
            locationPresenter2.appAnalytics.trackClick("navigate", "navigate_subdetail");
            this.router.onBarcode(detailed.coordinates);
        }
        return Unit.INSTANCE;
    }

    public SubdetailNavigator(LocationPresenter2 locationPresenter2, ChargeStatusView chargeStatusView) {
        super(1);
        this.subdetailState = locationPresenter2;
        this.router = chargeStatusView;
    }
}
