/*
 * Exposes the charge-card repository's refresh as a Completable, guarded on subscription with a
 * tag naming this class.
 */
package app.chargecard;

import app.subscription.countries.ChargeCardRepository;
import app.guard.SubscriptionGuard;

import io.reactivex.Completable;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshLanleViaImpl implements SelectedChargeCardRemover {
    public final ChargeCardRepository chargeCardRepository;
    public final SubscriptionGuard checkThread;

    public RefreshLanleViaImpl(ChargeCardRepository chargeCardRepository, SubscriptionGuard checkThread) {
        Intrinsics.checkNotNullParameter(chargeCardRepository, "chargeCardRepository");
        Intrinsics.checkNotNullParameter(checkThread, "checkThread");
        this.chargeCardRepository = chargeCardRepository;
        this.checkThread = checkThread;
    }

    @Override
    public Completable remove() {
        // refresh is called when remove is invoked, but the guard runs only when the returned
        // Completable is subscribed, so a result that is never subscribed never triggers the
        // guard.
        Completable completable = this.chargeCardRepository.refresh().doOnSubscribe(this.checkThread.createGuard("RefreshLanleViaImpl"));
        Intrinsics.checkNotNullExpressionValue(completable, "chargeCardRepository.ref…RefreshLanleViaImpl\"))");
        return completable;
    }
}
