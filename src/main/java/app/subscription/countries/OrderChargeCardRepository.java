package app.subscription.countries;

public interface OrderChargeCardRepository {
    io.reactivex.Completable clearCards();

    /**
     * Count is delivered as io.reactivex.Single, not returned directly.
     */
    io.reactivex.Single<Integer> getCount();
}
