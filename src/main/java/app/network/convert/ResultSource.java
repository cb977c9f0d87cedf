/*
 * Interface for objects that expose a connectivity problem result.
 */
package app.network.convert;

import app.charging.session.Result;

public interface ResultSource {
    Result.ConnectivityProblem getResult();
}
