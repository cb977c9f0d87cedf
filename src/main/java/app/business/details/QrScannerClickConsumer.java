/*
 * Records a qr_scanner click in the side_menu category on every emission, whatever value is
 * emitted.
 */
package app.business.details;

import io.reactivex.functions.Consumer;

public final class QrScannerClickConsumer<T> implements Consumer<Object> {
    public final MoreViewModel parent;

    @Override
    public final void accept(Object o) {
        parent.analytics.trackClick("side_menu", "qr_scanner");
    }

    public QrScannerClickConsumer(MoreViewModel parent) {
        this.parent = parent;
    }
}
