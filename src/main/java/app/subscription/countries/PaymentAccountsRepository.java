package app.subscription.countries;

import app.charging.session.BicLookup;
import app.charging.session.ConnectionOutcome;
import app.charging.session.CustomerId;
import app.charging.session.PaymentMethod;
import app.optional.Optional;
import app.scheduler.SchedulerProvider;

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
}
