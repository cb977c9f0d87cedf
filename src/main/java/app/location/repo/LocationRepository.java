package app.location.repo;

import g.i.a.b.k.f;

import io.reactivex.Single;

/**
 * Supplies the current location status as a single result.
 */
public interface LocationRepository {
   Single<f> getLocationStatus();
}
