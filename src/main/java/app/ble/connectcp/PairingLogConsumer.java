/*
 * RxJava consumer for the pairing stream's notifications. When the view model's isDebug flag is
 * set, it logs each Notification (next, error or complete) through the view model's logger and
 * tag; otherwise it does nothing.
 */
package app.ble.connectcp;

import io.reactivex.Notification;
import io.reactivex.functions.Consumer;

public final class PairingLogConsumer<T> implements Consumer {
    public final BleConnectCpFlowViewModel viewModel;

    public PairingLogConsumer(BleConnectCpFlowViewModel bleConnectCpFlowViewModel) {
        this.viewModel = bleConnectCpFlowViewModel;
    }

    @Override
    public void accept(Object value) {
        // The cast requires materialised notifications such as those given to doOnEach.
        Notification notification = (Notification) value;
        BleConnectCpFlowViewModel bleConnectCpFlowViewModel = this.viewModel;
        if (bleConnectCpFlowViewModel.isDebug) {
            bleConnectCpFlowViewModel.logger.debug(bleConnectCpFlowViewModel.tag, "pairToCp: doOnEach :" + notification);
        }
    }
}
