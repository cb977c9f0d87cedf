/*
 * Contract for streaming the selected location id as Optional values and for replacing it.
 */
package app.charging.model;

import app.optional.Optional;
import app.time.duration.AvaId;

import io.reactivex.Observable;

public interface LocationIdSource {
    public Observable<Optional<AvaId>> observeLocation();

    public void setLocation(Optional<AvaId> value);
}
