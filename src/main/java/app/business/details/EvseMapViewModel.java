/*
 * Holds the dependencies of the EVSE map screen together with a relay of Millis and a relay of
 * Long lists. The constructor only stores what it is given and creates the two relays. It starts
 * no work, so callers subscribe to the use cases and relays later.
 */
package app.business.details;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.account.ItemsSource;
import app.account.LocationStream;
import app.account.PermissionChecker;
import app.account.SetFavouritesUseCase;
import app.charging.events.EventTracker;
import app.charging.flow.LocationStreamSubscriber;
import app.error2.ViewComposers;
import app.time.duration.Millis;

import com.jakewharton.rxrelay2.BehaviorRelay;

import java.util.List;

public final class EvseMapViewModel extends AndroidViewModel {

    public final io.reactivex.Scheduler worker;
    public final PermissionChecker checkPermission;
    public final LocationStream getUserLocation;
    public final ItemsSource getFavourites;
    public final SetFavouritesUseCase setFavourites;
    public final ViewComposers viewComposers;
    public final LocationStreamSubscriber showLocations;
    public final EventTracker appAnalytics;
    public final BehaviorRelay<Millis> millis;
    public final BehaviorRelay<List<Long>> dates;

    public EvseMapViewModel(Application app, io.reactivex.Scheduler worker, PermissionChecker checkPermission, LocationStream getUserLocation, ItemsSource getFavourites, SetFavouritesUseCase setFavourites, ViewComposers viewComposers, LocationStreamSubscriber showLocations, EventTracker appAnalytics) {
        super(app);
        this.worker = worker;
        this.checkPermission = checkPermission;
        this.getUserLocation = getUserLocation;
        this.getFavourites = getFavourites;
        this.setFavourites = setFavourites;
        this.viewComposers = viewComposers;
        this.showLocations = showLocations;
        this.appAnalytics = appAnalytics;
        // BehaviorRelay.create() starts empty, so subscribers receive nothing until the first
        // accept. After that, each new subscriber gets the latest value at once. A relay never
        // carries an error or completion, so neither relay can be ended by a failure.
        BehaviorRelay<Millis> millisRelay = BehaviorRelay.create();
        this.millis = millisRelay;
        BehaviorRelay<List<Long>> datesRelay = BehaviorRelay.create();
        this.dates = datesRelay;
    }
}
