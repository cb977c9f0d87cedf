package app.location.repo;

import g.i.a.b.k.f;

import v1.c.x;

/**
 * Supplies the current location status as a single result.
 */
public interface LocationRepository {
   x<f> getLocationStatus();
}
