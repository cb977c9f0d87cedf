/*
 * Exposes the charge-card list in several shapes, all derived from one lazily built stream that
 * follows the logged-in flag. The shared stream replays the repository's latest list to new
 * subscribers and keeps a single upstream subscription while anyone listens. Each public method
 * adds a tagged subscription guard, then filters, sorts or classifies the list. getCachedStream
 * creates the stream on first use, so every caller shares the same upstream.
 */
package app.chargecard;

import app.charging.session.ChargerState;
import app.charging.session.ItemsOptional;
import app.subscription.countries.ChargeCardRepository;
import app.account.FlagSource;
import app.guard.SubscriptionGuard;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableRefCount;

import java.util.Comparator;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GetLanleViaImpl implements LanleViaSource {
    public final SubscriptionGuard checkThread;
    /**
     * Orders cards by the selectors in turn: blocked state, then the keys of byPriority, byCardId
     * and byName. A later selector only breaks ties left by the earlier ones, and compareBy places
     * null keys before non-null ones.
     */
    public final Comparator<ChargerState.Present> cardComparator;
    public final Lazy<Observable<ItemsOptional>> cachedStreamLazy;
    public final ChargeCardRepository chargeCardRepository;
    public final FlagSource isLoggedIn;

    // Shares one replayed card stream, switched on the logged-in state.
    final class LanleViaSupplier extends Lambda<Observable<ItemsOptional>> implements Function0<Observable<ItemsOptional>> {
        LanleViaSupplier() {
            super(0);
        }

        @Override
        public final Observable<ItemsOptional> invoke() {
            // replay(1) with refCount connects to the repository on the first subscriber and gives
            // later subscribers the latest list. It disconnects when the last subscriber leaves,
            // and a subscriber arriving after that reconnects.
            ObservableRefCount<ItemsOptional> refCounted = new ObservableRefCount(GetLanleViaImpl.this.chargeCardRepository.getLanleVia().replay(1));
            Intrinsics.checkNotNullExpressionValue(refCounted, "chargeCardRepository.get…)\n            .refCount()");
            // switchMap drops the inner stream of the previous flag value whenever the flag emits.
            // distinctUntilChanged suppresses a list equal to the one just emitted.
            return GetLanleViaImpl.this.isLoggedIn.stream().switchMap(new LoggedInLanleViaMapper<>(refCounted)).distinctUntilChanged();
        }
    }

    public GetLanleViaImpl(ChargeCardRepository chargeCardRepository, FlagSource isLoggedIn, SubscriptionGuard checkThread) {
        Intrinsics.checkNotNullParameter(chargeCardRepository, "chargeCardRepository");
        Intrinsics.checkNotNullParameter(isLoggedIn, "isLoggedIn");
        Intrinsics.checkNotNullParameter(checkThread, "checkThread");
        this.chargeCardRepository = chargeCardRepository;
        this.isLoggedIn = isLoggedIn;
        this.checkThread = checkThread;
        // The supplier runs on the first getValue, not here, so constructing this class does not
        // touch the repository.
        this.cachedStreamLazy = v1.c.l0.a.A(new LanleViaSupplier());
        Function1[] selectors = new Function1[]{IsBlockedProperty.INSTANCE, ChargeCardSortSelector.byPriority, ChargeCardSortSelector.byCardId, ChargeCardSortSelector.byName};
        Intrinsics.checkNotNullParameter(selectors, "selectors");
        this.cardComparator = kotlin.comparisons.ComparisonsKt.compareBy(selectors);
    }

    @Override
    public Observable<ItemsOptional> getLanleVia() {
        Observable observable = getCachedStream().doOnSubscribe(this.checkThread.createGuard("GetLanleViaImpl: supportedCardsStream"));
        Observable<ItemsOptional> result = observable.map(new Function() {
            @Override
            public Object apply(Object o) {
                ItemsOptional itemsOptional = (ItemsOptional) o;
                Intrinsics.checkNotNullParameter(itemsOptional, "original");
                if (itemsOptional instanceof ItemsOptional.Present) {
                    // Present lists are reduced by ChargeCardActiveFilter and then sorted; Absent
                    // passes through unchanged.
                    itemsOptional = ((ItemsOptional.Present) itemsOptional).filter(ChargeCardActiveFilter.INSTANCE).sorted(GetLanleViaImpl.this.cardComparator);
                } else if (!(itemsOptional instanceof ItemsOptional.Absent)) {
                    throw new NoWhenBranchMatchedException();
                }
                return itemsOptional;
            }
        });
        Intrinsics.checkNotNullExpressionValue(result, "stream.doOnSubscribe(che…          }\n            }");
        return result;
    }

    @Override
    public Observable<SortOrder> getChargeTokenOrder() {
        // The classification comes from CardGroupMapper applied to the unsorted, unfiltered list,
        // and it is recomputed on every emission of the shared stream.
        Observable result = getCachedStream().doOnSubscribe(this.checkThread.createGuard("GetLanleViaImpl: getGroupByCards")).map(CardGroupMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(result, "stream.doOnSubscribe(che…          }\n            }");
        return result;
    }

    @Override
    public Single<ItemsOptional> getChargeTokensOnce() {
        // firstOrError takes only the first emission, which is the replayed latest list if one is
        // cached, and then unsubscribes. It signals NoSuchElementException if the stream completes
        // without emitting.
        Single single = getCachedStream().doOnSubscribe(this.checkThread.createGuard("GetLanleViaImpl: supportedCardsByShellRecharge")).firstOrError();
        Single<ItemsOptional> result = single.map(new Function() {
            @Override
            public Object apply(Object o) {
                ItemsOptional itemsOptional = (ItemsOptional) o;
                Intrinsics.checkNotNullParameter(itemsOptional, "original");
                if (itemsOptional instanceof ItemsOptional.Present) {
                    // Uses the usage filter here rather than the active filter used by
                    // observeLanleVia.
                    itemsOptional = ((ItemsOptional.Present) itemsOptional).filter(ChargeCardUsageFilter.INSTANCE).sorted(GetLanleViaImpl.this.cardComparator);
                } else if (!(itemsOptional instanceof ItemsOptional.Absent)) {
                    throw new NoWhenBranchMatchedException();
                }
                return itemsOptional;
            }
        });
        Intrinsics.checkNotNullExpressionValue(result, "stream.doOnSubscribe(che…          }\n            }");
        return result;
    }

    @Override
    public Observable<ItemsOptional> stream() {
        Observable observable = getCachedStream().doOnSubscribe(this.checkThread.createGuard("GetLanleViaImpl: stream"));
        Observable<ItemsOptional> result = observable.map(new Function() {
            @Override
            public Object apply(Object o) {
                ItemsOptional itemsOptional = (ItemsOptional) o;
                Intrinsics.checkNotNullParameter(itemsOptional, "original");
                if (itemsOptional instanceof ItemsOptional.Present) {
                    // Sorts without any filter, so blocked and inactive cards remain in this
                    // stream.
                    itemsOptional = ((ItemsOptional.Present) itemsOptional).sorted(GetLanleViaImpl.this.cardComparator);
                } else if (!(itemsOptional instanceof ItemsOptional.Absent)) {
                    throw new NoWhenBranchMatchedException();
                }
                return itemsOptional;
            }
        });
        Intrinsics.checkNotNullExpressionValue(result, "stream.doOnSubscribe(che…          }\n            }");
        return result;
    }

    public final Observable<ItemsOptional> getCachedStream() {
        // Each call returns the same Observable instance, created once by the Lazy.
        return (Observable) this.cachedStreamLazy.getValue();
    }
}
