/*
 * RxJava consumer that logs each Notification it receives under the view model's logTag, but only
 * when the view model's debugEnabled flag is set.
 */
package app.home.chargepoint.viewmodel;

import com.brinobex.dev.ILogger;
import io.reactivex.functions.Consumer;

public final class EachLogger<T> implements Consumer {
    public final ChargePointViewModel viewModel;

    public EachLogger(ChargePointViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) {
        io.reactivex.Notification it = (io.reactivex.Notification) o;
        if (this.viewModel.debugEnabled) {
            ILogger logger = this.viewModel.logger;
            String tag = this.viewModel.logTag;
            // The message is "getState doOnEach " followed by the notification's toString.
            StringBuilder sb = new StringBuilder();
            sb.append("getState doOnEach ");
            sb.append(it);
            logger.debug(tag, sb.toString());
        }
    }
}
