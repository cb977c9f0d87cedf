/*
 * Contract for a handler that consumes a present LanleViaResult and returns nothing.
 */
package app.account;

import app.charging.session.LanleViaResult;

public interface ActionHandler {
    void handle(LanleViaResult.Present stream);
}
