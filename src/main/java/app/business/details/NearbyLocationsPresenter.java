/*
 * Android view model that holds what a nearby-locations screen needs: worker and ui schedulers, a
 * permission checker, user-location, filter and nearby-station sources, view composers and the
 * selected-place source. The constructor only stores these and creates two empty BehaviorRelays,
 * one for a Millis value and one for the NearbyModeSwitch mode. Each relay replays its latest
 * value to new subscribers. Combiner pairs a user coordinate with a vehicle filter, and its
 * equality and hash are based on both fields.
 */
package app.business.details;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;

import app.charging.flow.LocationStreamSubscriber;
import app.charging.model.PlaceSource;
import app.ext.common.CommonExtensionsKt;
import app.account.LocationStream;
import app.account.NearbyStationsSource;
import app.account.PermissionChecker;
import app.charging.session.Coordinate;
import app.vehicle.VehicleFilter;
import app.filter.domain.FilterStream;
import app.time.duration.Millis;
import app.load.response.StrictFlags;
import app.error2.ViewComposers;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.brinobex.dev.ILogger;
import com.brinobex.domain.search.model.Place;
import com.brinobex.presentation.mobile.widget.NearbyModeSwitch;

import io.reactivex.Scheduler;

import kotlin.jvm.internal.Intrinsics;

public final class NearbyLocationsPresenter extends AndroidViewModel
{
    public final Scheduler worker;
    public final Scheduler ui;
    public final PermissionChecker checkPermission;
    public final LocationStream getUserLocation;
    public final FilterStream getFilter;
    public final NearbyStationsSource getLocations;
    public final ViewComposers viewComposers;
    public final LocationStreamSubscriber showLocations;
    public final PlaceSource selectedPlace;
    public final boolean debug;
    @NonNull
    public final ILogger logger;
    @NonNull
    public final String tag;
    @NonNull
    public final BehaviorRelay<Millis> millisRelay;
    @NonNull
    public final BehaviorRelay<NearbyModeSwitch.Mode> modeRelay;
    @Nullable
    public Place currentPlace;

    public NearbyLocationsPresenter(
            @NonNull final Application app,
            @NonNull final Scheduler worker,
            @NonNull final Scheduler ui,
            @NonNull final PermissionChecker checkPermission,
            @NonNull final LocationStream getUserLocation,
            @NonNull final FilterStream getFilter,
            @NonNull final NearbyStationsSource getLocations,
            @NonNull final ViewComposers viewComposers,
            @NonNull final LocationStreamSubscriber showLocations,
            @NonNull final PlaceSource selectedPlace)
    {
        super(app);
        this.worker = worker;
        this.ui = ui;
        this.checkPermission = checkPermission;
        this.getUserLocation = getUserLocation;
        this.getFilter = getFilter;
        this.getLocations = getLocations;
        this.viewComposers = viewComposers;
        this.showLocations = showLocations;
        this.selectedPlace = selectedPlace;
        // debug copies StrictFlags.enabled once at construction, so later changes to the flag are
        // not seen by this instance.
        debug = StrictFlags.enabled;
        logger = CommonExtensionsKt.logger;
        // A fixed tag, unlike SearchViewModel's per-instance one, so every instance logs under the
        // same name.
        tag = "NearbyLocationsPresenter";

        // Both relays start empty: subscribers receive nothing until a first value is accepted,
        // then each new subscriber gets the latest value.
        millisRelay = BehaviorRelay.create();
        modeRelay = BehaviorRelay.create();
    }

    /**
     * Immutable value pairing the user's coordinate with the active vehicle filter.
     */
    public static final class Combiner
    {
        @NonNull
        public final Coordinate userLocation;
        @NonNull
        public final VehicleFilter filter;

        public Combiner(
                @NonNull final Coordinate userLocation,
                @NonNull final VehicleFilter filter)
        {
            this.userLocation = userLocation;
            this.filter = filter;
        }

        @Override
        public boolean equals(final Object o)
        {
            // The same reference returns true at once. Otherwise o must be a Combiner whose
            // coordinate and filter are each equal under Intrinsics.areEqual, which also treats
            // two nulls as equal.
            if (this != o)
            {
                if (o instanceof Combiner)
                {
                    final Combiner other = (Combiner) o;
                    if (Intrinsics.areEqual(userLocation, other.userLocation)
                            && Intrinsics.areEqual(filter, other.filter))
                    {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode()
        {
            // Uses the 31-multiplier scheme over both fields, so objects equal under equals hash
            // alike. For example, field hashes 2 and 5 give 2*31+5 = 67. A null field counts as 0.
            final int result = (userLocation != null ? userLocation.hashCode() : 0) * 31;
            return result + (filter != null ? filter.hashCode() : 0);
        }

        @NonNull
        @Override
        public String toString()
        {
            // Builds text such as Combiner(userLocation=X, filter=Y) from each field's own
            // toString.
            return new StringBuilder("Combiner(userLocation=")
                    .append(userLocation)
                    .append(", filter=")
                    .append(filter)
                    .append(")")
                    .toString();
        }
    }
}
