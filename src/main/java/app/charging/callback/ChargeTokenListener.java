/*
 * Routes to a location identified by an AvaId token.
 */
package app.charging.callback;

import app.time.duration.AvaId;

public interface ChargeTokenListener {
    void routeToLocation(AvaId token);
}
