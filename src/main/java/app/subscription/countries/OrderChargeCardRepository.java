package app.subscription.countries;

public interface OrderChargeCardRepository {
    v1.c.b clearCards();

    /**
     * Count is delivered as v1.c.x, not returned directly.
     */
    v1.c.x<Integer> getCount();
}
