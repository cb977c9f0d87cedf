/*
 * Wraps TokenOrderedDao in RxJava types for both repository interfaces. Clearing runs deleteAll
 * only when the returned Completable is subscribed. The two reads each take just the first value
 * of their DAO stream, so neither keeps watching the table.
 */
package app.repository;

import app.charging.dao.TokenOrderedDao;
import app.charging.session.OrderChargeTokenId;
import app.subscription.countries.ChargeTokenOrderRepository;
import app.subscription.countries.OrderChargeCardRepository;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Action;

import java.util.List;

import x1.m.b.i;

/**
 * Keeps the ordered charge-token records in a local DAO. The same records are the user's charge-card
 * orders made in the app (OrderChargeCardRepository): one record per order, dropped together once a
 * card has been registered.
 */
public final class ChargeTokenOrderRepositoryImpl implements ChargeTokenOrderRepository, OrderChargeCardRepository {
    public final TokenOrderedDao chargeTokenOrderedDao;

    public ChargeTokenOrderRepositoryImpl(TokenOrderedDao chargeTokenOrderedDao) {
        i.d(chargeTokenOrderedDao, "chargeTokenOrderedDao");
        this.chargeTokenOrderedDao = chargeTokenOrderedDao;
    }

    @Override
    public io.reactivex.Completable clear() {
        // Deletion is deferred: deleteAll runs on each subscription to the returned Completable,
        // on the subscribing thread, and not when clear() is called.
        Action action = new Action() {
            @Override
            public final void run() {
                ChargeTokenOrderRepositoryImpl.this.chargeTokenOrderedDao.deleteAll();
            }
        };
        io.reactivex.Completable completable = io.reactivex.Completable.fromAction(action);
        i.c(completable, "Completable.fromAction {…eredDao.deleteAll()\n    }");
        return completable;
    }

    @Override
    public Observable<Integer> observeCount(OrderChargeTokenId orderChargeTokenId) {
        i.d(orderChargeTokenId, "orderChargeTokenId");

        // Only the first list from the notification-date query is read. FirstItemMapper turns it
        // into a count, or 0 when it finds no entity. A DAO stream that ends without a list fails
        // with NoSuchElementException from firstOrError.
        Observable countObservable = this.chargeTokenOrderedDao.getByNotificationDate(orderChargeTokenId.id)
                .firstOrError()
                .map(FirstItemMapper.INSTANCE)
                .toObservable()
                .take((long) 1);
        i.c(countObservable, "chargeTokenOrderedDao.ge…le()\n            .take(1)");

        return countObservable;
    }

    @Override
    public io.reactivex.Completable clearCards() {
        return clear();
    }

    /** The number of orders recorded, read once. */
    @Override
    public Single<Integer> getCount() {
        // An empty table gives a list of size 0. Only a stream that completes without emitting any
        // list fails.
        return this.chargeTokenOrderedDao.getAll().firstOrError().map(List::size);
    }
}
