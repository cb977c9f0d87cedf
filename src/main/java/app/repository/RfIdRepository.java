/*
 * Stores the selected charge token and serves token lists that follow that selection. select
 * writes the chosen RfId to the configuration store. get watches the store's selection and, for
 * each selection, streams the DAO's full token list through EntityListMapper. The mapper is built
 * with 0 and this repository when no token is selected, and with 1 and the selected slot
 * otherwise.
 */
package app.repository;

import app.charging.dao.ChargePointTokenDaoBase;
import app.charging.repository.ChargingPreferencesRepository;
import app.common.state.MaybeItem;
import app.common.state.MaybeSlot;
import app.common.state.MaybeSlot.MaybeSlotAbsent;
import app.common.state.RfId;
import app.items.query.ChargeTokensSource;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableFromPublisher;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import unnamed.EntityListMapper;

public final class RfIdRepository implements ChargeTokensSource {

    public final app.charging.repository.ChargingPreferencesRepository configurationLocalStore;
    public final ChargePointTokenDaoBase chargePointTokensDao;

    public RfIdRepository(ChargingPreferencesRepository configurationLocalStore, app.charging.dao.ChargePointTokenDaoBase chargePointTokensDao) {
        Intrinsics.checkParameterIsNotNull(configurationLocalStore, "configurationLocalStore");
        Intrinsics.checkParameterIsNotNull(chargePointTokensDao, "chargePointTokensDao");
        this.configurationLocalStore = configurationLocalStore;
        this.chargePointTokensDao = chargePointTokensDao;
    }

    @Override // app.items.query.ChargeTokensSource
    public void select(RfId rfId) {
        Intrinsics.checkParameterIsNotNull(rfId, "rfId");
        // get() reacts to this write only through configurationLocalStore.observeSelectedToken().
        this.configurationLocalStore.saveSelectedToken(rfId);
    }

    @Override // app.items.query.ChargeTokensSource
    public Observable<MaybeItem> get() {
        // Each new selection re-subscribes to the full token list. switchMap disposes the inner
        // stream of the previous selection, so only lists built for the current selection are
        // emitted.
        Observable<MaybeItem> flatMap = this.configurationLocalStore.observeSelectedToken().switchMap(new Function<MaybeSlot, ObservableSource<? extends MaybeItem>>() {
            @Override
            public final ObservableSource<? extends MaybeItem> apply(MaybeSlot rfid) {
                Intrinsics.checkParameterIsNotNull(rfid, "rfid");
                // Absent and Present are the slot kinds handled here. Any other MaybeSlot throws,
                // and switchMap delivers that as an error that ends the stream.
                if (Intrinsics.areEqual(rfid, MaybeSlotAbsent.INSTANCE)) {
                    Flowable all = RfIdRepository.this.chargePointTokensDao.getAll();
                    // If getAll returns null, this throws NullPointerException, which also reaches
                    // subscribers as an error.
                    Objects.requireNonNull(all);
                    // ObservableFromPublisher turns the DAO's Flowable into an Observable. Each
                    // list it emits is mapped with first argument 0 and this repository.
                    return new ObservableFromPublisher<>(all).map(new EntityListMapper(0, RfIdRepository.this));
                } else if (rfid instanceof MaybeSlot.Present) {
                    Flowable all2 = RfIdRepository.this.chargePointTokensDao.getAll();
                    Objects.requireNonNull(all2);
                    // Same source as the absent case, but the mapper is built with 1 and the
                    // current selection.
                    return new ObservableFromPublisher<>(all2).map(new EntityListMapper(1, rfid));
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(flatMap, "configurationLocalStore.…          }\n            }");
        return flatMap;
    }
}
