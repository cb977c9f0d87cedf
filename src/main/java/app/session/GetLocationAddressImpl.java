/*
 * Looks up address data for a location id. It forwards to the location repository's
 * observeLocation stream and wraps that stream with the SubscriptionGuard under this class's name.
 */
package app.session;

import app.account.AddressLookup;
import app.ext.ExtensionsKt;
import app.guard.SubscriptionGuard;
import app.optional.Optional;
import app.subscription.countries.LocationRepository;
import app.time.duration.AvaId;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class GetLocationAddressImpl implements AddressLookup {

   public final LocationRepository locations;
   public final SubscriptionGuard checkThread;

   public GetLocationAddressImpl(LocationRepository locationRepository,
                                 SubscriptionGuard checkThread) {
      Intrinsics.checkNotNullParameter(locationRepository, "locationRepository");
      Intrinsics.checkNotNullParameter(checkThread, "checkThread");
      this.locations = locationRepository;
      this.checkThread = checkThread;
   }

   @Override public Observable<Optional<AddressLookup.LookupResult>> lookup(AvaId id) {
      Intrinsics.checkNotNullParameter(id, "id");

      // Apart from the guard, the repository stream is returned unchanged; this method neither
      // filters nor transforms its Optional values.
      Observable<Optional<AddressLookup.LookupResult>> observable = locations.observeLocation(id);

      return ExtensionsKt.checkThread(checkThread, "GetLocationAddressImpl", observable,
              "locationRepository.readL\u2026GetLocationAddressImpl\"))");
   }
}
