package app.session;

import app.charging.session.User;
import app.optional.Required;
import io.reactivex.functions.Function;

/**
 * Wraps the given customer details into a {@link User.Customer}.
 */
public final class MapToAccount<T, R> implements Function {
    /**
     * Stateless, so one shared instance serves every mapping.
     */
    public static final MapToAccount INSTANCE = new MapToAccount<>();

    @Override
    public Object apply(Object o) {
        Required required = (Required) o;
        // Each customer-details value, present or missing, becomes a Customer; the logged-in state
        // is decided upstream.
        return new User.Customer(required);
    }
}
