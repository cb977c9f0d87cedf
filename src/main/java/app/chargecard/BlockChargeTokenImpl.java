/*
 * Blocks a charge token through ChargeCardRepository, but only for a logged-in user.
 * fetchChargeCard builds a cold Single: on each subscription it reads the login flag, then either
 * calls blockChargeToken or skips the repository. The guard made by SubscriptionGuard under the
 * tag "BlockChargeTokenImpl" runs when that Single is subscribed.
 */
package app.chargecard;

import app.account.FlagSource;
import app.data.state.ChargeState;
import app.charging.session.TokenId;
import app.subscription.countries.ChargeCardRepository;
import app.guard.SubscriptionGuard;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleJust;

import kotlin.jvm.internal.Intrinsics;

public final class BlockChargeTokenImpl implements ChargeCardLoader {
    public final ChargeCardRepository chargeCardRepository;
    public final SubscriptionGuard checkThread;
    public final FlagSource isLoggedIn;

    public BlockChargeTokenImpl(ChargeCardRepository chargeCardRepository, FlagSource isLoggedIn, SubscriptionGuard checkThread) {
        Intrinsics.checkNotNullParameter(chargeCardRepository, "chargeCardRepository");
        Intrinsics.checkNotNullParameter(isLoggedIn, "isLoggedIn");
        Intrinsics.checkNotNullParameter(checkThread, "checkThread");
        this.chargeCardRepository = chargeCardRepository;
        this.isLoggedIn = isLoggedIn;
        this.checkThread = checkThread;
    }

    @Override
    public Single<ChargeState> fetchChargeCard(TokenId tokenId) {
        Intrinsics.checkNotNullParameter(tokenId, "id");
        // firstOrError takes only the flag's first emission, so a later login change does not
        // re-run the block; if the flag stream completes without a value, the Single fails with
        // NoSuchElementException.
        Single k = this.isLoggedIn.stream().firstOrError().flatMap(new Function() {
            @Override
            public Object apply(Object obj) {
                Boolean loggedIn = (Boolean) obj;
                Intrinsics.checkNotNullParameter(loggedIn, "it");
                Single result;
                // When logged out, the repository is never called and the result is Finished (a
                // refused block), with no error.
                if (loggedIn) {
                    // Runs inside flatMap, so the repository is called once per subscription and
                    // only after the flag has emitted true.
                    result = BlockChargeTokenImpl.this.chargeCardRepository.blockChargeToken(tokenId);
                } else {
                    ChargeState.Finished failed = ChargeState.Finished.INSTANCE;
                    SingleJust just = new SingleJust<>(failed);
                    Intrinsics.checkNotNullExpressionValue(just, "Single.just(BlockChargeTokenResult.Failed)");
                    result = just;
                }
                return result;
            }
        }).doOnSubscribe(this.checkThread.createGuard("BlockChargeTokenImpl"));
        Intrinsics.checkNotNullExpressionValue(k, "isLoggedIn.observable()\n\u2026(\"BlockChargeTokenImpl\"))");
        return k;
    }
}
