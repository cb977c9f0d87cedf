/*
 * Debug hook placed in init's chain after the flatMap and before the Refunded filter. It logs
 * every next, error and completion notification there, including events the filter later drops,
 * and nothing when debugEnabled is false.
 */
package app.ble.banner;

import io.reactivex.Notification;

import io.reactivex.functions.Consumer;

public final class DoOnEachLogger<T> implements Consumer {
    public final BleConnectionViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        Notification notification = (Notification) obj;
        BleConnectionViewModel bleConnectionViewModel = viewModel;
        if (bleConnectionViewModel.debugEnabled) {
            bleConnectionViewModel.logger.formatDebug(bleConnectionViewModel.logTag, "init: doOnEach :" + notification);
        }
    }

    public DoOnEachLogger(BleConnectionViewModel bleConnectionViewModel) {
        this.viewModel = bleConnectionViewModel;
    }
}
