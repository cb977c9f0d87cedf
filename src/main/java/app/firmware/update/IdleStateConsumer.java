/*
 * Side effect on the observed update states. When a Present state equals Transferring.Completed,
 * it calls setLoading(true, false) on the updater's cpConnection; it ignores all other values.
 */
package app.firmware.update;

import app.optional.Required;
import io.reactivex.functions.Consumer;

public final class IdleStateConsumer<T> implements Consumer {

    public final UploadFileFunction owner;

    public IdleStateConsumer(UploadFileFunction owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object o) {
        Required required = (Required) o;
        if ((required instanceof Required.Present) && x1.m.b.i.a((FirmwareUpdate.State2) ((Required.Present) required).value, FirmwareUpdate.State2.Transferring.Completed.INSTANCE)) {
            this.owner.owner.updater.cpConnection.setLoading(true, false);
        }
    }
}
