/*
 * Reads the charging history from an authorized Bluetooth peripheral and turns it into an
 * ItemQuery result. observe builds a chain that reads a string characteristic, parses it as JSON
 * transactions, keeps only completed ones in sorted order, pairs them with the stored charge point
 * tokens, maps them to sessions and wraps the outcome as Success or ItemsFailure. The inner
 * classes supply the first three of those steps and share the outer Gson, DAO and logging fields.
 * The last outcome is kept in lastResult, so a later non-refresh call can replay a cached Success
 * instead of reading the device again.
 */
package app.repository;

import app.ble.gatt.BluetoothPeripheral;
import app.ble.uuid.CharacteristicNames.ChargingHistoryService;
import app.charging.dao.ChargePointTokenDaoBase;
import app.ext.common.CommonExtensionsKt;
import app.load.response.StrictFlags;
import app.firmware.update.BluetoothDeviceRegistry;
import app.items.query.ItemQuery;
import app.optional.Required;

import com.google.gson.Gson;
import com.seldavio.ble_client.model.Transaction;
import com.brinobex.dev.ILogger;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.observable.ObservableJust;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HcSessionHistoryRepositoryImpl implements ItemQuery {
    public final boolean isLogging;
    public final ILogger logger;
    public final String logTag;
    public final Gson gson;
    public final ChargePointTokenDaoBase chargePointTokensDao;
    /**
     * Written by the doOnSuccess step on every completed read, whether Success or ItemsFailure;
     * observe replays it only when it is a Success.
     */
    public ItemQuery.ItemsResult lastResult;

    @Override
    public Observable<ItemQuery.ItemsResult> observe(boolean isRefresh) {
        // The chain carries Required values end to end; ResultMapper at the end turns Present into
        // Success and Missing into ItemsFailure, and doOnSuccess then stores that outcome.
        Single latest =
                CommonExtensionsKt.mapSome(
                        CommonExtensionsKt.flatMapSome(
                                CommonExtensionsKt.mapSome(
                                        CommonExtensionsKt.flatMapSome(
                                                BluetoothDeviceRegistry.INSTANCE.awaitAuthorized(11L),
                                                (Function1) new LookupCharacteristic()),
                                        new ParseTransactions()),
                                (Function1) new MapTokens()),
                        TransactionMapper.INSTANCE)
                        .map(ResultMapper.INSTANCE)
                        .doOnSuccess(
                                new Consumer()
                                {
                                    @Override
                                    public void accept(Object o)
                                    {
                                        lastResult = (ItemQuery.ItemsResult) o;
                                    }
                                });
        Observable result;
        // Reads the device when the caller asks for a refresh, when nothing is cached yet, or when
        // the cached outcome was a failure. Example: after one failed read, a non-refresh call
        // still goes to the device rather than replaying ItemsFailure.
        if (isRefresh || lastResult == null || !(lastResult instanceof ItemQuery.ItemsResult.Success)) {
            // Mode 1 makes LoggingConsumer label each notification as (latest); mode 0 below
            // labels the replay as (cached).
            result = latest.toObservable().doOnEach(new LoggingConsumer<>(1, this));
        } else {
            Intrinsics.checkNotNull(lastResult);
            result = new ObservableJust<>(lastResult).doOnEach(new LoggingConsumer<>(0, this));
        }

        // Every emission sequence begins with ItemsLoading, even when the cached result follows
        // immediately.
        Observable started = result.startWith(ItemQuery.ItemsResult.ItemsLoading.INSTANCE);
        return started;
    }

    public HcSessionHistoryRepositoryImpl(Gson gson, ChargePointTokenDaoBase chargePointTokensDao) {
        this.gson = gson;
        this.chargePointTokensDao = chargePointTokensDao;
        this.isLogging = StrictFlags.enabled;
        this.logger = CommonExtensionsKt.logger;
        this.logTag = "HcSessionHistoryRepositoryImpl";
    }

    /**
     * Reads the history buffer characteristic as a string; any read error is logged and replaced
     * by Required.Missing, so the returned Single does not fail because of a read error.
     */
    private final class LookupCharacteristic extends Lambda<Single<Required<? extends String>>> implements Function1<BluetoothPeripheral, Single<Required<? extends String>>> {
        LookupCharacteristic() {
            super(1);
        }

        @Override
        public Single<Required<? extends String>> invoke(BluetoothPeripheral it) {
            Single characteristic = it.readString(ChargingHistoryService.readBuffer)
                    .doOnError(new LogErrorConsumer<>(HcSessionHistoryRepositoryImpl.this))
                    .onErrorReturnItem(Required.Missing.INSTANCE);
            return characteristic;
        }
    }

    private final class ParseTransactions extends Lambda<List<? extends Transaction>> implements Function1<String, List<? extends Transaction>> {
        ParseTransactions() {
            super(1);
        }

        @Override
        public List<? extends Transaction> invoke(String raw) {
            if (isLogging) {
                logger.debug(logTag, "readChargingHistory " + raw);
            }

            // The raw string must be a JSON array of transactions; if Gson returns null for empty
            // input, it is treated as an empty array.
            Transaction[] allTransactions = gson.fromJson(raw, Transaction[].class);
            if (allTransactions == null) {
                allTransactions = new Transaction[0];
            }
            if (isLogging) {
                logger.debug(logTag, "readChargingHistory allTransactions:" + allTransactions);
            }

            ArrayList successfulTransactionsDestination = new ArrayList<>();

            for (Transaction transaction : allTransactions) {
                int completed;
                // A transaction counts as completed only when its stop date is present and not -1;
                // a missing stop date or -1 drops it from the list.
                if (transaction.getStopDate() != null) {
                    Long stopDate = transaction.getStopDate();
                    completed = (stopDate == null || stopDate.longValue() != -1L) ? 1 : 0;
                } else {
                    completed = 0;
                }

                if (completed != 0) {
                    successfulTransactionsDestination.add(transaction);
                }
            }

            // Ordering is defined by StopDateComparator; sortedWith returns a new list and leaves
            // the filtered list unchanged.
            List successfulTransactions = CollectionsKt.sortedWith(successfulTransactionsDestination, new StopDateComparator<>());
            if (isLogging) {
                logger.debug(logTag, "readChargingHistory successfulTransactions:" + successfulTransactions);
            }

            return successfulTransactions;
        }
    }

    /**
     * Takes the first emission of the stored charge point tokens and hands it, together with the
     * parsed transactions, to TransactionTokensMapper; if the token stream completes without
     * emitting, firstOrError fails the Single with NoSuchElementException.
     */
    private final class MapTokens extends Lambda<Single<Required<? extends Pair<? extends List<? extends Transaction>, ? extends HashMap<String, String>>>>> implements Function1<List<? extends Transaction>, Single<Required<? extends Pair<? extends List<? extends Transaction>, ? extends HashMap<String, String>>>>> {
        MapTokens() {
            super(1);
        }

        @Override
        public Single<Required<? extends Pair<? extends List<? extends Transaction>, ? extends HashMap<String, String>>>> invoke(List<? extends Transaction> transactions) {
            Single tokens = chargePointTokensDao.getAll()
                    .firstOrError()
                    .map(new TransactionTokensMapper<>(transactions));
            return tokens;
        }
    }
}
