/*
 * Tracks and changes the selected charge card. get streams the selected card, derived from the
 * saved text preference combined with the sorted card list. That stream is built lazily, replayed
 * and reference-counted. fetch decides whether a given card can be selected, and for a card ready
 * for public charging it calls set to store the card's rfid and update the account's charge-token
 * property.
 */
package app.chargecard;

import app.charging.events.ProviderSource;
import app.charging.session.ChargerState;
import app.subscription.countries.PreferenceRepository;
import app.account.CardsChangeSource;
import app.guard.SubscriptionGuard;
import app.ext.common.CommonExtensionsKt;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableRefCount;
import io.reactivex.internal.operators.single.SingleJust;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectedChargeCardImpl implements ChargePointRepository {
    public final SubscriptionGuard checkThread;
    public final Lazy<Observable<ChargerState>> cardStreamLazy;
    public final LanleViaSource getLanleVia;
    public final PreferenceRepository preferenceRepository;
    public final ProviderSource remoteConfig;
    public final CardsChangeSource userProperties;

    // Shares one replayed stream of the selected card.
    final class ChargeCardStreamSupplier extends Lambda<Observable<ChargerState>> implements Function0<Observable<ChargerState>> {
        ChargeCardStreamSupplier() {
            super(0);
        }

        @Override
        public final Observable<ChargerState> invoke() {
            // Each combined emission is flat-mapped with unbounded concurrency and without delayed
            // errors, so an error in any inner stream ends the whole stream. The normalized result
            // is replayed, so new subscribers get the latest selected card at once.
            ObservableRefCount<ChargerState> refCounted = new ObservableRefCount<>(CommonExtensionsKt.combineRfIdAndLanleVia(SelectedChargeCardImpl.this.preferenceRepository.observeText(), SelectedChargeCardImpl.this.getLanleVia.stream()).flatMap(new ChargeCardOptionalMapper<>(new SelectedChargeCardOwner(SelectedChargeCardImpl.this)), false, Integer.MAX_VALUE).map(ChargeCardNormalizer.INSTANCE).replay(1));
            return refCounted;
        }
    }

    public SelectedChargeCardImpl(PreferenceRepository preferenceRepository, LanleViaSource getLanleVia, ProviderSource remoteConfig, SubscriptionGuard checkThread, CardsChangeSource userProperties) {
        Intrinsics.checkNotNullParameter(preferenceRepository, "preferenceRepository");
        Intrinsics.checkNotNullParameter(getLanleVia, "getLanleVia");
        Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
        Intrinsics.checkNotNullParameter(checkThread, "checkThread");
        Intrinsics.checkNotNullParameter(userProperties, "userProperties");
        this.preferenceRepository = preferenceRepository;
        this.getLanleVia = getLanleVia;
        this.remoteConfig = remoteConfig;
        this.checkThread = checkThread;
        this.userProperties = userProperties;
        // The stream is built on the first get, so construction subscribes to neither the
        // preferences nor the card list.
        this.cardStreamLazy = v1.c.l0.a.A(new ChargeCardStreamSupplier());
    }

    @Override
    public Single<ChargePointRepository.FetchState> fetch(ChargerState.Present present) {
        Intrinsics.checkNotNullParameter(present, "card");
        // Wrapping the card in SingleJust defers the decision, and any set call, until the
        // returned Single is subscribed.
        Single single = new SingleJust<>(present).flatMap(new Function() {
            @Override
            public Object apply(Object o) {
                ChargerState.Present chargeToken = (ChargerState.Present) o;
                Intrinsics.checkNotNullParameter(chargeToken, "chargeToken");
                // The ready check comes first, so blocked is consulted only for cards that are not
                // ready. A ready card is stored and yields Success.
                if (chargeToken.isPublicChargingReady()) {
                    Single success = SelectedChargeCardImpl.this.set(chargeToken).andThen(new SingleJust<>(ChargePointRepository.FetchState.Completed.Success.INSTANCE));
                    Intrinsics.checkNotNullExpressionValue(success, "set(chargeToken).andThen…gle.just(Result.Success))");
                    return success;
                }
                if (chargeToken.blocked) {
                    // A blocked card is resolved against the first country list from remote config
                    // and mapped by ChargeTokenPresenceMapper. If that stream completes without
                    // emitting, the Single fails with NoSuchElementException.
                    Single mapped = SelectedChargeCardImpl.this.remoteConfig.observeCountryList().firstOrError().map(new ChargeTokenPresenceMapper(chargeToken));
                    Intrinsics.checkNotNullExpressionValue(mapped, "remoteConfig.leaseOrFlee…  }\n                    }");
                    return mapped;
                }
                // A card that is neither ready nor blocked ends with Failure without touching
                // storage.
                SingleJust failed = new SingleJust<>(ChargePointRepository.FetchState.Completed.Failure.INSTANCE);
                Intrinsics.checkNotNullExpressionValue(failed, "Single.just(Result.Failed.Other)");
                return failed;
            }
        });
        Intrinsics.checkNotNullExpressionValue(single, "Single.just(card)\n      …          }\n            }");
        return single;
    }

    public Completable set(final ChargerState.Present present) {
        Intrinsics.checkNotNullParameter(present, "card");
        // saveLiteral is called when set is invoked. The user-properties change runs only after
        // the save completes, so a failed save leaves the charge-token property unchanged.
        Completable completable = this.preferenceRepository.saveLiteral(present.rfId).doOnComplete(new Action() {
            @Override
            public final void run() {
                SelectedChargeCardImpl.this.userProperties.apply(SelectedChargeCardImpl.this.userProperties.changeForChargeToken(present));
            }
        }).doOnSubscribe(this.checkThread.createGuard("SelectedChargeCardImpl set"));
        Intrinsics.checkNotNullExpressionValue(completable, "preferenceRepository.upd…ctedChargeCardImpl set\"))");
        return completable;
    }

    @Override
    public Observable<ChargerState> get() {
        // All callers share the one lazily built stream, and the guard runs on each subscription.
        Observable observable = ((Observable) this.cardStreamLazy.getValue()).doOnSubscribe(this.checkThread.createGuard("SelectedChargeCardImpl get"));
        Intrinsics.checkNotNullExpressionValue(observable, "stream.doOnSubscribe(che…ctedChargeCardImpl get\"))");
        return observable;
    }
}
