/*
 * Implements BicProvider by passing each IBAN, together with the optional scheduler provider, to
 * PaymentAccountsRepository, and attaching a subscription guard to the Single it gets back.
 */
package app.account;

import app.charging.session.BicLookup;
import app.guard.SubscriptionGuard;
import app.optional.Optional;
import app.scheduler.SchedulerProvider;
import app.subscription.countries.PaymentAccountsRepository;

import io.reactivex.Single;
import x1.m.b.i;

public final class BicProviderImpl implements BicProvider {
  public final SubscriptionGuard checkThread;
  public final PaymentAccountsRepository paymentAccountsRepository;
  public final Optional<SchedulerProvider> schedulers;

  public BicProviderImpl(PaymentAccountsRepository paymentAccountsRepository, Optional<SchedulerProvider> schedulers, SubscriptionGuard checkThread) {
    i.d(paymentAccountsRepository, "paymentAccountsRepository");
    i.d(schedulers, "schedulers");
    i.d(checkThread, "checkThread");
    this.paymentAccountsRepository = paymentAccountsRepository;
    this.schedulers = schedulers;
    this.checkThread = checkThread;
  }

  @Override
  public Single<BicLookup> getBic(String iban) {
    i.d(iban, "iban");
    // The guard is created once for each getBic call, and doOnSubscribe runs it every time the
    // returned Single is subscribed, not when getBic itself runs.
    Single<BicLookup> bic = this.paymentAccountsRepository.getBic(iban, this.schedulers).doOnSubscribe(this.checkThread.createGuard("GetBicImpl"));
    i.c(bic, "paymentAccountsRepositor\u2026heckThread(\"GetBicImpl\"))");
    return bic;
  }
}
