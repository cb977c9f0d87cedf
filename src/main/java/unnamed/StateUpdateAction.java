/*
 * Zero-argument actions on the TransmitFirmwareUpdateViewModel reached through the
 * UpdateStateAction owner. Index 0 marks the state as Transmitting, and index 1 opens the charge
 * point connection on the presenter's worker scheduler.
 */
package unnamed;

import app.update.flow.TransmitFirmwareUpdateViewModel;
import app.update.flow.UpdateStateAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StateUpdateAction extends Lambda<Unit> implements Function0<Unit> {
    public final int index;
    public final Object owner;

    @Override
    public final Unit invoke() {
        final int index = this.index;
        // Index 0 uses postValue, which may be called from a background thread and delivers the
        // state on the main thread. An index other than 0 or 1 throws a NullPointerException from
        // throw null.
        if (index != 0) {
            if (index != 1) {
                throw null;
            }
            final TransmitFirmwareUpdateViewModel presenter = ((UpdateStateAction)this.owner).presenter;
            presenter.cpConnection.connect(presenter.workerScheduler);
        }
        else {
            ((UpdateStateAction)this.owner).presenter.mutableState.postValue(TransmitFirmwareUpdateViewModel.TransmitFirmwareUpdateState.Transmitting.INSTANCE);
        }
        return Unit.INSTANCE;
    }

    public StateUpdateAction(final int index, final Object owner) {
        super(0);
        this.index = index;
        this.owner = owner;
    }
}
