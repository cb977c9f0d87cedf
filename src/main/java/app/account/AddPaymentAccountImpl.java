/*
 * Adds a payment method to the current customer and looks up the payment types for a billing
 * address. Each method takes only the first emission of a repository stream and turns it into a
 * Single, so it finishes after one value and ignores later updates. addPaymentAccount goes from
 * customer details to the payments repository. paymentTypes goes from the country list through
 * BillingAddressMapper. Each attaches a guard from the shared SubscriptionGuard when subscribed,
 * tagged with its own label.
 */
package app.account;

import app.charging.session.ConnectionOutcome;
import app.charging.session.CustomerDetails;
import app.charging.session.PaymentMethod;
import app.charging.session.PaymentType;
import app.guard.SubscriptionGuard;
import app.optional.Optional;
import app.optional.Required;
import app.scheduler.SchedulerProvider;
import app.subscription.countries.CountriesSource;
import app.subscription.countries.CustomerDetailsRepository;
import app.subscription.countries.PaymentAccountsRepository;
import io.reactivex.internal.operators.single.SingleJust;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import x1.m.b.i;

public final class AddPaymentAccountImpl implements AddPaymentAccountUseCase {

  public final CustomerDetailsRepository customerDetailsRepository;
  public final PaymentAccountsRepository paymentAccountsRepository;
  public final CountriesSource countriesRepository;
  /**
   * Passed unchanged to the payments repository on each add request; this class never reads it
   * itself.
   */
  public final Optional<SchedulerProvider> schedulers;
  public final SubscriptionGuard checkThread;

  public AddPaymentAccountImpl(CustomerDetailsRepository customerDetailsRepository,
                               PaymentAccountsRepository paymentAccountsRepository,
                               CountriesSource countriesRepository,
                               Optional<SchedulerProvider> schedulers, SubscriptionGuard checkThread) {
    i.d(customerDetailsRepository, "customerDetailsRepository");
    i.d(paymentAccountsRepository, "paymentAccountsRepository");
    i.d(countriesRepository, "countriesRepository");
    i.d(schedulers, "schedulers");
    i.d(checkThread, "checkThread");
    this.customerDetailsRepository = customerDetailsRepository;
    this.paymentAccountsRepository = paymentAccountsRepository;
    this.countriesRepository = countriesRepository;
    this.schedulers = schedulers;
    this.checkThread = checkThread;
  }

  /**
   * Adds the payment account for the current customer; emits the failed outcome when there are
   * no customer details.
   */
  @Override
  public Single<ConnectionOutcome> addPaymentAccount(final PaymentMethod account) {
    i.d(account, "account");
    // firstOrError makes the Single fail with NoSuchElementException if the customer details
    // stream completes before emitting anything.
    Single<ConnectionOutcome> single = customerDetailsRepository.observeCustomerDetails()
        .firstOrError()
        .flatMap(new Function() {
          @Override
          public Object apply(Object o) {
            Required t = (Required) o;
            i.d(t, "it");
            final Single result;
            // Only a present customer reaches the repository, using that customer's id; the cast
            // assumes the present value is a CustomerDetails.
            if (t instanceof Required.Present) {
              result = paymentAccountsRepository.addPaymentAccount(
                  ((CustomerDetails) ((Required.Present) t).value).id, account,
                  AddPaymentAccountImpl.this.schedulers);
            } else if (t instanceof Required.Missing) {
              // For a missing customer no repository call is made, and the Single succeeds with
              // the Unset value instead of failing.
              SingleJust<ConnectionOutcome.Unset> failed =
                  new SingleJust<>(ConnectionOutcome.Unset.INSTANCE);
              i.c(failed, "Single.just(AddPaymentAccountResult.Failed)");
              result = failed;
            } else {
              // Any other Required subtype throws here, which flatMap turns into an error of the
              // returned Single.
              throw new kotlin.NoWhenBranchMatchedException();
            }
            return result;
          }
        })
        .doOnSubscribe(checkThread.createGuard("AddPaymentAccountImpl add"));
    i.c(single, "customerDetailsRepositor…PaymentAccountImpl add\"))");
    return single;
  }

  /**
   * Looks up the country of the billing address and emits its first payment type,
   * or {@link Optional.None} if there is none.
   */
  @Override
  public Single<Optional<PaymentType>> paymentTypes(final PaymentMethod.BillingAddress billingAddress) {
    i.d(billingAddress, "billingAddress");
    // The same first-value rule applies to the countries stream, so an empty stream becomes an
    // error rather than None.
    Single<Optional<PaymentType>> single = countriesRepository.observeCountries()
        .firstOrError()
        .map(new BillingAddressMapper<>(billingAddress))
        .doOnSubscribe(checkThread.createGuard("AddPaymentAccountImpl type"));
    i.c(single, "countriesRepository.stre…aymentAccountImpl type\"))");
    return single;
  }

}
