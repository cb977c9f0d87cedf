/*
 * Contract for a customer's payment accounts: adding a PaymentMethod, looking up a BIC for an
 * IBAN, and a stream of account lists. observePaymentAccounts and refresh work as a pair, so a
 * screen subscribes once and calls refresh to get newer lists on that same stream. Every method
 * also takes an optional SchedulerProvider next to its arguments.
 */
package app.subscription.countries;

import app.charging.session.BicLookup;
import app.charging.session.ConnectionOutcome;
import app.charging.session.CustomerId;
import app.charging.session.PaymentMethod;
import app.charging.session.Result2;
import app.optional.Optional;
import app.scheduler.SchedulerProvider;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

public interface PaymentAccountsRepository {

    /**
     * Adds the payment method to the customer's payment accounts.
     */
    Single<ConnectionOutcome> addPaymentAccount(CustomerId customerId, PaymentMethod account, Optional<SchedulerProvider> schedulers);

    /**
     * Looks up the BIC that belongs to the IBAN.
     */
    Single<BicLookup> getBic(String iban, Optional<SchedulerProvider> schedulers);

    /**
     * The customer's payment accounts: the current list first, then the list after every refresh.
     */
    Observable<Result2> observePaymentAccounts(CustomerId customerId, Optional<SchedulerProvider> schedulers);

    /**
     * Fetches the accounts again and hands the list to the observers of observePaymentAccounts.
     */
    Completable refresh(CustomerId customerId, Optional<SchedulerProvider> schedulers);
}
