/*
 * Picks the selected charge card from a token list while the current state is Loading. apply finds
 * the first card ready for public charging; if one exists it is stored through
 * SelectedChargeCardImpl.set and then emitted, otherwise the stored preferences are cleared and
 * the incoming state is emitted. The owner and state come from ChargeCardOptionalMapper, which
 * creates this mapper only for Loading.
 */
package app.chargecard;

import app.charging.session.ChargerState;
import app.charging.session.ItemsOptional;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableJust;

import java.util.Iterator;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class SelectChargeTokenMapper<T, R> implements Function {
    public final ChargeCardOptionalMapper mapper;
    public final ChargerState chargeCardOptional;

    public SelectChargeTokenMapper(ChargeCardOptionalMapper chargeCardOptionalMapper, ChargerState chargeCardOptional) {
        this.mapper = chargeCardOptionalMapper;
        this.chargeCardOptional = chargeCardOptional;
    }

    @Override
    public Object apply(Object obj) {
        Observable observable;
        ItemsOptional itemsOptional = (ItemsOptional) obj;
        Intrinsics.checkNotNullParameter(itemsOptional, "chargeTokens");
        SelectedChargeCardOwner selectedChargeCardOwner = this.mapper.owner;
        // Fails with NullPointerException if the owner holds no SelectedChargeCardImpl reference.
        Objects.requireNonNull(selectedChargeCardOwner.this$0);
        Object present = null;
        if (itemsOptional instanceof ItemsOptional.Present) {
            // The first card that is ready for public charging becomes the selected one
            Iterator it = ((ItemsOptional.Present) itemsOptional).items.iterator();
            while (true) {
                if (it.hasNext()) {
                    Object next = it.next();
                    // Each item is cast to ChargerState.Present, so a list holding any other
                    // element type throws ClassCastException here.
                    if (((ChargerState.Present) next).isPublicChargingReady()) {
                        present = next;
                        break;
                    }
                } else {
                    break;
                }
            }
            ChargerState.Present present2 = (ChargerState.Present) present;
            // Example: items [A not ready, B ready, C ready] pick B; an empty list or one with no
            // ready card leaves present null, which becomes Loading.
            present = present2 != null ? present2 : ChargerState.Loading.INSTANCE;
        } else if (itemsOptional instanceof ItemsOptional.Absent) {
            // An absent token list is treated the same as finding no ready card.
            present = ChargerState.Loading.INSTANCE;
        } else {
            // Reached only for an ItemsOptional subtype other than Present or Absent.
            throw new NoWhenBranchMatchedException();
        }
        if (present instanceof ChargerState.Present) {
            SelectedChargeCardImpl selectedChargeCardImpl = selectedChargeCardOwner.this$0;
            // The card is emitted only after set completes, so a failing set ends the stream with
            // its error and no card.
            observable = selectedChargeCardImpl.set((ChargerState.Present) present).andThen(new ObservableJust(present));
            Intrinsics.checkNotNullExpressionValue(observable, "set(chargeToken)\n       \u2026rvable.just(chargeToken))");
        } else {
            SelectedChargeCardImpl selectedChargeCardImpl2 = selectedChargeCardOwner.this$0;
            // Clearing runs behind a guard tagged "SelectedChargeCardImpl remove", and only after
            // it completes is the incoming state re-emitted, so downstream still sees Loading.
            Completable remove = selectedChargeCardImpl2.preferenceRepository.clearPreferences().doOnSubscribe(selectedChargeCardImpl2.checkThread.createGuard("SelectedChargeCardImpl remove"));
            Intrinsics.checkNotNullExpressionValue(remove, "preferenceRepository.del\u2026dChargeCardImpl remove\"))");
            observable = remove.andThen(Observable.just(this.chargeCardOptional));
            Intrinsics.checkNotNullExpressionValue(observable, "remove()\n               \u2026just(chargeCardOptional))");
        }
        return observable;
    }
}
