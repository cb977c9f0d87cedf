/*
 * Handles a resolved id: it stops the view's refresh indicator, then shows the connector built
 * from the id's numeric value paired with the captured location stream.
 */
package app.charging2;

import app.time.duration.AvaId;
import app.optional.Optional;
import app.charging.model.TimedStream;
import app.presentation.ConnectorStatusView;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LocationDataConsumer extends Lambda<Unit> implements Function1<Optional.Some<? extends AvaId>, Unit> {
    public final ConnectorStatusView router;
    public final Observable locationData;

    @Override
    public Unit invoke(Optional.Some<? extends AvaId> it) {
        // Refreshing is cleared first, so the indicator is already off even if showing the
        // connector throws.
        this.router.setRefreshing(false);
        ConnectorStatusView statusView = this.router;
        // The Some value is read as an AvaId and unwrapped to its long. Example: an id holding 42
        // yields a TimedStream for 42.
        long id = ((AvaId) it.value).value;
        Observable locationData = this.locationData;
        Intrinsics.checkNotNullExpressionValue(locationData, "locationData");
        statusView.showConnector(new TimedStream(id, locationData));
        return Unit.INSTANCE;
    }

    public LocationDataConsumer(ConnectorStatusView router, Observable locationData) {
        super(1);
        this.router = router;
        this.locationData = locationData;
    }
}
