/*
 * Error callback for a connect attempt. Whatever throwable arrives, it posts a Declined submission
 * event to the view model's authState, so observers treat the attempt as refused.
 */
package app.ble.connectcp;

import app.chargepoint.usecase.PaymentScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConnectErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final BleConnectCpFlowViewModel viewModel;

    @Override
    public Unit invoke(Throwable error) {
        Throwable throwable = error;
        // This throws if called with null. Beyond that check, the throwable's contents are never
        // read.
        Intrinsics.checkNotNullParameter(throwable, "it");
        this.viewModel.authState.postValue(PaymentScreen.ScreenEvent.Submission.Declined.INSTANCE);
        return Unit.INSTANCE;
    }

    public ConnectErrorHandler(BleConnectCpFlowViewModel bleConnectCpFlowViewModel) {
        super(1);
        this.viewModel = bleConnectCpFlowViewModel;
    }
}
