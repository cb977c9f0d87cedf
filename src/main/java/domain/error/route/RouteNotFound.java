/*
 * A singleton unchecked exception with a private constructor, so every failure throws the same
 * INSTANCE. It always has one fixed message and the stack trace captured when the class first
 * loads.
 */
package domain.error.route;

/**
 * Fails a route lookup whose directions answer holds no usable route (a status other than "OK",
 * or no route or leg). It carries nothing, so one shared instance serves every failure.
 */
public final class RouteNotFound extends RuntimeException {

    public static final RouteNotFound INSTANCE = new RouteNotFound();

    private RouteNotFound() {
        super("No route found");
    }
}
