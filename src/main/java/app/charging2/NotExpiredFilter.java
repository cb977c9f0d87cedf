/*
 * A stateless predicate shared through INSTANCE. Each item is cast to ChargingSession.Status, so
 * any other type fails with ClassCastException. It passes Completed and any subclass of it.
 */
package app.charging2;

import app.charging.session.ChargingSession;
import io.reactivex.functions.Predicate;

/**
 * Lets through the status that ends a followed session: Completed. Active, idle and failed
 * statuses keep the session screen open.
 */
public final class NotExpiredFilter<T> implements Predicate {
    public static final NotExpiredFilter INSTANCE = new NotExpiredFilter<>();

    @Override
    public boolean test(Object obj) {
        ChargingSession.Status status = (ChargingSession.Status) obj;
        x1.m.b.i.d(status, "it");
        return status instanceof ChargingSession.Status.Completed;
    }
}
