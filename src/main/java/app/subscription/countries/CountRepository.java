/*
 * Checks whether a count exists for an id and increments it, asynchronously.
 */
package app.subscription.countries;

public interface CountRepository {
    io.reactivex.Single<Boolean> hasCount(int id);

    io.reactivex.Single<Integer> incrementCount(int id);
}
