/*
 * Supplies the session-history filter as a stream of LanleViaResult.Present. Each value the
 * repository emits for the given lanle-via source is passed on when it is Present. When it is
 * Absent, the current value of getLanleVia, mapped with ToLocationDetailsMapper, is used instead.
 * flatMapSingle produces one output for each repository emission.
 */
package app.session;

import app.account.GetSessionHistoryFilter;
import app.chargecard.LanleViaSource;
import app.charging.session.LanleViaResult;
import app.guard.SubscriptionGuard;
import app.subscription.countries.PreferenceRepository;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import x1.m.b.i;

public final class GetSessionHistoryFilterImpl implements GetSessionHistoryFilter {
  public final LanleViaSource getLanleVia;
  public final PreferenceRepository repository;
  public final SubscriptionGuard checkThread;

  public GetSessionHistoryFilterImpl(LanleViaSource getLanleVia, PreferenceRepository repository, SubscriptionGuard checkThread) {
    i.d(getLanleVia, "getLanleVia");
    i.d(repository, "repository");
    i.d(checkThread, "checkThread");
    this.getLanleVia = getLanleVia;
    this.repository = repository;
    this.checkThread = checkThread;
  }

  @Override
  public Observable<LanleViaResult.Present> sessionHistoryFilter() {
    Observable observable = repository.observeLanleVia(getLanleVia.getLanleVia()).flatMapSingle(new Function() {
      @Override
      public Object apply(Object o) {
        LanleViaResult result = (LanleViaResult) o;
        i.d(result, "it");
        io.reactivex.Single single;
        if (result instanceof LanleViaResult.Present) {
          single = new io.reactivex.internal.operators.single.SingleJust<>(result);
        } else {
          // Any result that is neither Present nor Absent ends the stream with
          // NoWhenBranchMatchedException.
          if (!i.a(result, LanleViaResult.Absent.INSTANCE)) {
            throw new kotlin.NoWhenBranchMatchedException();
          }
          // Without a stored filter, fall back to the current charge cards
          single = GetSessionHistoryFilterImpl.this.getLanleVia.getLanleVia().map(ToLocationDetailsMapper.INSTANCE).firstOrError();
        }
        return single;
      }
    });
    return g.d.a.a.a.I(checkThread, "GetSessionHistoryFilterImpl", observable,
        "repository.getSessionHis\u2026ssionHistoryFilterImpl\"))");
  }
}
