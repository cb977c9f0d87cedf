package app.session;

import io.reactivex.functions.Function;

/**
 * Selects the card of the given {@link UsedChargeCard}.
 */
public final class StatusSelector<T, R> implements Function {
    /**
     * Stateless, so one shared instance serves every mapping.
     */
    public static final StatusSelector INSTANCE = new StatusSelector<>();

    @Override
    public Object apply(Object o) {
        UsedChargeCard usedChargeCard = (UsedChargeCard) o;
        // Drops the session id; filter by id before this.
        return usedChargeCard.card;
    }
}
