/*
 * Turns an optional chosen place into a nearby mode. A present place is stored on the presenter
 * and SELECTED_LOCATION is pushed. An empty value pushes CURRENT_LOCATION and leaves currentPlace
 * as it was.
 */
package app.business.details;

import com.brinobex.domain.search.model.Place;
import com.brinobex.presentation.mobile.widget.NearbyModeSwitch;

import app.optional.Optional;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NearbyPlaceHandler extends Lambda<Unit> implements Function1<Optional<? extends Place>, Unit> {
    public final NearbyLocationsPresenter viewModel;

    public NearbyPlaceHandler(NearbyLocationsPresenter nearbyLocationsPresenter) {
        super(1);
        this.viewModel = nearbyLocationsPresenter;
    }

    @Override
    public Unit invoke(Optional<? extends Place> obj) {
        Optional optional = (Optional) obj;
        if (optional instanceof Optional.Some) {
            NearbyLocationsPresenter presenter = this.viewModel;
            // This is stored before the relay push, so currentPlace already holds the new place
            // when the mode reaches modeRelay's subscribers.
            presenter.currentPlace = (Place) ((Optional.Some) optional).value;
            presenter.modeRelay.accept(NearbyModeSwitch.Mode.SELECTED_LOCATION);
        } else {
            this.viewModel.modeRelay.accept(NearbyModeSwitch.Mode.CURRENT_LOCATION);
        }
        return Unit.INSTANCE;
    }
}
