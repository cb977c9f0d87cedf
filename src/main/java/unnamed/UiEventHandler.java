/*
 * Handles UI events on the location detail screen using the charge point currently selected in the
 * LocationPresenter's selectedChargeTokenRelay. The point is forwarded to the
 * ChargeSessionPresenter held as listener. Kind 0 passes its coordinates to onBarcode, and kind 1
 * starts a session with its uid, external id and address. Any other kind throws a
 * NullPointerException.
 */
package unnamed;

import com.brinobex.presentation.view.event.UiEvent;

import app.charging.session.ChargePointState;
import app.charging.ChargeSessionPresenter;
import app.charging2.LocationPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UiEventHandler extends Lambda<Unit> implements Function1<UiEvent, Unit> {
    public final int kind;
    public final Object presenter;
    public final Object listener;

    public UiEventHandler(int kind, Object presenter, Object listener) {
        super(1);
        this.kind = kind;
        this.presenter = presenter;
        this.listener = listener;
    }

    @Override
    public final Unit invoke(UiEvent event) {
        ChargePointState.Detailed chargePoint;
        switch (this.kind) {
            case 0:
                chargePoint = ((LocationPresenter) this.presenter).selectedChargeTokenRelay.getValue();
                // With no selected point the event is dropped and no click is tracked.
                if (chargePoint != null) {
                    ((LocationPresenter) this.presenter).analytics.trackClick("navigate", "navigate_detail");
                    ((ChargeSessionPresenter) this.listener).onBarcode(chargePoint.coordinates);
                }

                return Unit.INSTANCE;
            case 1:
                ((LocationPresenter) this.presenter).analytics.trackClick("report", "report");
                chargePoint = ((LocationPresenter) this.presenter).selectedChargeTokenRelay.getValue();
                if (chargePoint != null) {
                    ((ChargeSessionPresenter) this.listener).startSession(chargePoint.uid, chargePoint.externalId, chargePoint.address);
                }

                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
