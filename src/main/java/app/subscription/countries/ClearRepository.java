package app.subscription.countries;

public interface ClearRepository {
    /**
     * Returns v1.c.b with no arguments.
     */
    v1.c.b clear();
}
