/*
 * Error callback that ignores what the Throwable says and pushes CURRENT_LOCATION into the
 * presenter's modeRelay. LocationsStreamFunction reads its modes from that relay, so any error
 * sends the locations stream back to the current location mode.
 */
package app.business.details;

import com.brinobex.presentation.mobile.widget.NearbyModeSwitch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorLocationHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final NearbyLocationsPresenter viewModel;

    public ErrorLocationHandler(NearbyLocationsPresenter nearbyLocationsPresenter) {
        super(1);
        this.viewModel = nearbyLocationsPresenter;
    }

    @Override
    public Unit invoke(Throwable obj) {
        x1.m.b.i.d((Throwable) obj, "it");
        this.viewModel.modeRelay.accept(NearbyModeSwitch.Mode.CURRENT_LOCATION);
        return Unit.INSTANCE;
    }
}
