/*
 * Looks up a BIC for an IBAN, cancels or places an order for a customer, and streams order
 * results.
 */
package app.subscription.countries;

import app.optional.Optional;
import app.scheduler.SchedulerProvider;
import app.charging.session.BicLookup;
import app.charging.session.ConnectionOutcome;
import app.charging.session.CustomerId;
import app.charging.session.Result2;
import app.charging.session.PaymentMethod;

import io.reactivex.Observable;

public interface OrderRepository {
    /**
     * Every method takes an Optional SchedulerProvider as its last argument, so callers can pass
     * one or leave it empty.
     */
    io.reactivex.Single<BicLookup> lookupBic(String iban, Optional<? extends SchedulerProvider> optional);

    io.reactivex.Completable cancelOrder(CustomerId customerId, Optional<? extends SchedulerProvider> optional);

    io.reactivex.Single<ConnectionOutcome> placeOrder(CustomerId customerId, PaymentMethod paymentMethod, Optional<? extends SchedulerProvider> optional);

    Observable<Result2> observeOrders(CustomerId customerId, Optional<? extends SchedulerProvider> optional);
}
