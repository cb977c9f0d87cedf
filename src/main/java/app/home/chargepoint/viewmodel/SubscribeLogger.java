/*
 * Consumer that ignores its argument and, when debugEnabled is set on the view model, logs
 * "getState doOnSubscribe" under the view model's logTag.
 */
package app.home.chargepoint.viewmodel;

import io.reactivex.functions.Consumer;

public final class SubscribeLogger<T> implements Consumer {
    public final ChargePointViewModel viewModel;

    public SubscribeLogger(ChargePointViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) {
        ChargePointViewModel viewModel = this.viewModel;
        if (viewModel.debugEnabled) {
            viewModel.logger.debug(viewModel.logTag, "getState doOnSubscribe");
        }
    }
}
