package app.subscription.countries;

public interface ClearRepository {
    /**
     * Returns io.reactivex.Completable with no arguments.
     */
    io.reactivex.Completable clear();
}
