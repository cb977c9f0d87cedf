/*
 * Reacts to charge events from a connect attempt. A Voided event posts Declined to the view
 * model's authState. A Refunded event starts a new connection through cpConnection using the view
 * model's worker. Every other event is ignored.
 */
package app.ble.connectcp;

import app.chargepoint.usecase.Charger;
import app.chargepoint.usecase.PaymentScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConnectResultHandler extends Lambda<Unit> implements Function1<Charger.ChargeEvent, Unit> {
    public final BleConnectCpFlowViewModel viewModel;

    @Override
    public Unit invoke(Charger.ChargeEvent chargeEvent) {
        Charger.ChargeEvent event = chargeEvent;
        // Intrinsics.areEqual is null-tolerant, so a null event matches neither branch and passes
        // through with no effect.
        if (Intrinsics.areEqual(event, Charger.ChargeEvent.Voided.INSTANCE)) {
            this.viewModel.authState.postValue(PaymentScreen.ScreenEvent.Submission.Declined.INSTANCE);
        } else if (Intrinsics.areEqual(event, Charger.ChargeEvent.Refunded.INSTANCE)) {
            BleConnectCpFlowViewModel bleConnectCpFlowViewModel = this.viewModel;
            bleConnectCpFlowViewModel.cpConnection.connect(bleConnectCpFlowViewModel.worker);
        }
        return Unit.INSTANCE;
    }

    public ConnectResultHandler(BleConnectCpFlowViewModel bleConnectCpFlowViewModel) {
        super(1);
        this.viewModel = bleConnectCpFlowViewModel;
    }
}
