/*
 * Both methods start from the customer details stream. stream switches to the account list of
 * whichever customer is current. clear takes the current customer once and refreshes that
 * customer's accounts. Every repository call gets the same optional SchedulerProvider, and each
 * subscription first runs a guard from checkThread, labelled by operation.
 */
package app.session;

import app.account.UpdatesSource;
import app.charging.session.CustomerDetails;
import app.charging.session.Result2;
import app.guard.SubscriptionGuard;
import app.optional.Optional;
import app.optional.Required;
import app.scheduler.SchedulerProvider;
import app.subscription.countries.CustomerDetailsRepository;
import app.subscription.countries.PaymentAccountsRepository;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * The payment accounts of the current customer: the stream follows the customer's account list,
 * and clear fetches it again so the stream shows the fresh list. Without a customer there are no
 * accounts to show and nothing to fetch.
 */
public final class PaymentAccountsStore implements UpdatesSource {
    public final CustomerDetailsRepository customerDetailsRepository;
    public final PaymentAccountsRepository paymentAccountsRepository;
    public final Optional<SchedulerProvider> schedulers;
    public final SubscriptionGuard checkThread;

    public PaymentAccountsStore(CustomerDetailsRepository customerDetailsRepository,
            PaymentAccountsRepository paymentAccountsRepository,
            Optional<SchedulerProvider> schedulers, SubscriptionGuard checkThread) {
        this.customerDetailsRepository = customerDetailsRepository;
        this.paymentAccountsRepository = paymentAccountsRepository;
        this.schedulers = schedulers;
        this.checkThread = checkThread;
    }

    @Override
    public Observable<Result2> stream() {
        // switchMap disposes the previous customer's account stream when the customer changes, so
        // a former customer's accounts stop arriving. A missing customer gives one Empty.
        return customerDetailsRepository.observeCustomerDetails()
                .switchMap(new Function<Required<CustomerDetails>, Observable<Result2>>() {
                    @Override
                    public Observable<Result2> apply(Required<CustomerDetails> customer) {
                        if (customer instanceof Required.Present) {
                            CustomerDetails details = ((Required.Present<CustomerDetails>) customer).value;
                            return paymentAccountsRepository.observePaymentAccounts(details.id, schedulers);
                        }
                        // The cast makes just() typed as Observable<Result2>, which matches the
                        // Present branch.
                        return Observable.just((Result2) Result2.Empty.INSTANCE);
                    }
                })
                .doOnSubscribe(checkThread.createGuard("PaymentAccountsStore stream"));
    }

    @Override
    public Completable clear() {
        // firstOrError looks only at the customer known now. If the customer stream completes
        // without a value, clear fails with NoSuchElementException.
        return customerDetailsRepository.observeCustomerDetails().firstOrError()
                .flatMapCompletable(new Function<Required<CustomerDetails>, Completable>() {
                    @Override
                    public Completable apply(Required<CustomerDetails> customer) {
                        if (customer instanceof Required.Present) {
                            CustomerDetails details = ((Required.Present<CustomerDetails>) customer).value;
                            return paymentAccountsRepository.refresh(details.id, schedulers);
                        }
                        return Completable.complete();
                    }
                })
                .doOnSubscribe(checkThread.createGuard("PaymentAccountsStore clear"));
    }
}
