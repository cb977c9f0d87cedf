package app.subscription.countries;

public interface CountRepository {
    v1.c.x<Boolean> hasCount(int id);

    /**
     * Both calls take the same int id.
     */
    v1.c.x<Integer> incrementCount(int id);
}
