/*
 * Every public device method starts from authorized(), which waits up to AUTHORIZED_TIMEOUT
 * seconds for the charger in BluetoothDeviceRegistry, and answers with a fixed fallback when no
 * peripheral is present. Device exchanges go through request(), which subscribes to a
 * characteristic's notifications before writing to it, so an answer sent right after the write is
 * seen. Token reads flow from ReadChargeTokens through parseRfIds to SyncTokens and its consumer,
 * and the DAO's token table is the shared state that loadCards, observeOutcomes, lookup and save
 * read. The ChargingPreferencesRepository store holds the access preference and the firmware
 * version.
 */
package app.repository;

import android.content.SharedPreferences;

import app.ble.gatt.BluetoothPeripheral;
import app.ble.uuid.CharacteristicNames.ChargingControlService;
import app.ble.uuid.CharacteristicNames.DeviceControlService;
import app.ble.uuid.CharacteristicNames.DeviceInfoService;
import app.ble.uuid.CharacteristicNames.LocalRfidService;
import app.ble.uuid.CharacteristicNames.RalraRenService;
import app.charging.dao.ChargePointTokenDaoBase;
import app.charging.repository.ChargingPreferencesRepository;
import app.chargepoint.usecase.CardLookup;
import app.chargepoint.usecase.CardSource;
import app.chargepoint.usecase.CardsLoader;
import app.chargepoint.usecase.ChargeStreamSource;
import app.chargepoint.usecase.Navigator;
import app.chargepoint.usecase.OutcomeSource;
import app.chargepoint.usecase.Saver;
import app.chargepoint.usecase.SessionStreamSource;
import app.chargepoint.usecase.Wizard;
import app.common.state.ChargeToken;
import app.common.state.FirmwareVersion;
import app.common.state.Progress;
import app.common.state.RfId;
import app.common.state.TokenName;
import app.ext.common.CommonExtensionsKt;
import app.firmware.update.BluetoothDeviceRegistry;
import app.items.query.ChargePointConfigurationRepository;
import app.load.response.Logger;
import app.load.response.StrictFlags;
import app.optional.Optional;
import app.optional.Required;
import app.repository.ChargeTokenSync.ChargeTokenSyncState.ChargeTokenSyncResult;

import com.brinobex.data.local.model.ChargePointAccessPreferenceEntity;
import com.brinobex.dev.ILogger;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jakewharton.rxrelay2.PublishRelay;

import entity.model.ChargePointTokenEntity;
import entity.model.InstantEntity;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import unnamed.ChargeTokenLogger;

/**
 * The home charger's configuration over Bluetooth: its charge tokens (RFID cards) kept in step with
 * the local token table, the access preference, the cable lock, the charging events and the
 * firmware version. Every device call first waits for the authorized charger.
 */
public final class ChargePointConfigurationRepositoryImpl implements ChargePointConfigurationRepository {
    /** Seconds to wait for an authorized charger before a call gives up. */
    public static final long AUTHORIZED_TIMEOUT = 11;
    /** Seconds to wait for a card to be swiped at the charger. */
    public static final long SWIPE_TIMEOUT = 60;
    /** Seconds to wait for the charger to finish a token request. */
    public static final long REQUEST_TIMEOUT = 20;

    public final Logger errorReporter;
    public final ChargingPreferencesRepository configurationLocalStore;
    public final ChargePointTokenDaoBase chargePointTokensDao;
    public final SharedPreferences preferences;
    public final Gson gson;
    public final ILogger logger;
    public final boolean debugEnabled;
    /**
     * Tag for the debug line in mergeChargeTokens.
     */
    public final String logTag = "ChargePointConfigurationRepository";
    /** Receives the session events that the wizard steps are made from. */
    public final PublishRelay<SessionStreamSource.SessionEvent> stateConsumer = PublishRelay.create();
    /**
     * Built by a field initializer, which runs before the constructor body, so the fields assigned
     * there are still null if LocalTokenSource's own constructor reads them; observeOutcomes hands
     * it to LocalTokensMapper.
     */
    public final LocalTokenSource localTokenSource = new LocalTokenSource(this);

    public ChargePointConfigurationRepositoryImpl(Logger errorReporter, ChargingPreferencesRepository configurationLocalStore, ChargePointTokenDaoBase chargePointTokensDao, SharedPreferences preferences, Gson gson) {
        this.errorReporter = errorReporter;
        this.configurationLocalStore = configurationLocalStore;
        this.chargePointTokensDao = chargePointTokensDao;
        this.preferences = preferences;
        this.gson = gson;
        // The logger and the debug flag are read once here, so a later change to
        // CommonExtensionsKt.logger or StrictFlags.enabled does not reach this instance.
        this.logger = CommonExtensionsKt.logger;
        this.debugEnabled = StrictFlags.enabled;
    }

    /** The result of writing a setting to the charger. */
    public static abstract class ConfigurationResult {
        /**
         * Finished groups Applied and NotApplied; applyAccessPreference gives Unavailable when no
         * authorized charger is found, and its two result mappers decide the rest.
         */
        public static abstract class Finished extends ConfigurationResult {
            public static final class Applied extends Finished {
                public static final Applied INSTANCE = new Applied();
            }

            public static abstract class NotApplied extends Finished {
                public static final class Rejected extends NotApplied {
                    public static final Rejected INSTANCE = new Rejected();
                }

                public static final class Unavailable extends NotApplied {
                    public static final Unavailable INSTANCE = new Unavailable();
                }
            }
        }
    }

    /** Reads every RF id that the charger holds; a failed read gives ChargeTokenSyncFailed. */
    public static final class ReadChargeTokens implements Function<BluetoothPeripheral, Single<ChargeTokenSyncResult>> {
        /**
         * Used for parseRfIds and request; a fresh instance is made for each read.
         */
        public final ChargePointConfigurationRepositoryImpl outer;

        public ReadChargeTokens(ChargePointConfigurationRepositoryImpl outer) {
            this.outer = outer;
        }

        @Override
        public Single<ChargeTokenSyncResult> apply(BluetoothPeripheral peripheral) {
            // The charger notifies the list on the read buffer in numbered frames; the buffer is
            // followed from before the request.
            Observable<ChargeTokenSyncResult> observeBuffer = peripheral.readString(LocalRfidService.localRfidsReadBuffer, true)
                    .doOnEach(new ChargeTokenLogger<>(0, this))
                    .map(buffer -> (ChargeTokenSyncResult) new ChargeTokenSyncResult.ChargeTokenSyncSuccess(outer.parseRfIds((String) buffer)));
            // Writes the get-all request to the RFID state; of its states only ERROR matters
            // below, and it becomes ChargeTokenSyncFailed.
            Observable<Integer> requestAllRfIds = outer.request(peripheral, LocalRfidService.LocalRfidState.GET_ALL_RFID_CARDS_REQUEST)
                    .doOnEach(new ChargeTokenLogger<>(1, this));
            // Whichever comes first wins: a parsed buffer gives success, an ERROR state gives
            // failure; every other state is filtered out.
            Observable<ChargeTokenSyncResult> all = observeBuffer.mergeWith(requestAllRfIds
                    .filter(state -> state == LocalRfidService.LocalRfidState.ERROR.ordinal())
                    .map(state -> (ChargeTokenSyncResult) ChargeTokenSyncResult.ChargeTokenSyncFailed.INSTANCE))
                    .doOnEach(new ChargeTokenLogger<>(2, this));
            // firstOrError ends both streams after the first result; if both complete with no
            // result, if nothing comes within REQUEST_TIMEOUT seconds, or if parsing throws, the
            // result is ChargeTokenSyncFailed.
            return all.firstOrError()
                    .timeout(REQUEST_TIMEOUT, TimeUnit.SECONDS)
                    .onErrorReturnItem(ChargeTokenSyncResult.ChargeTokenSyncFailed.INSTANCE);
        }
    }

    /** The steps of the wizard follow the charger's answers to the lock request. */
    public static final class StepsSource {
        /**
         * Holds only the repository, for FetchStateFunction in observeSteps.
         */
        public final ChargePointConfigurationRepositoryImpl repository;

        public StepsSource(ChargePointConfigurationRepositoryImpl repository) {
            this.repository = repository;
        }
    }

    /**
     * Parses the charger's token list, {@code {"rfids":["uid",...]}}; a buffer without the list
     * holds no RF ids.
     */
    public List<RfId> parseRfIds(String json) {
        // Example: {"rfids":["A1","B2"]} gives [RfId(A1), RfId(B2)] in array order; a null json
        // gives a null root from Gson and so an empty list. Malformed JSON, or an rfids value that
        // is not an array, throws, which ReadChargeTokens turns into a failed sync.
        List<RfId> rfIds = new ArrayList<>();
        JsonObject root = this.gson.fromJson(json, JsonObject.class);
        JsonArray array = root == null ? null : root.getAsJsonArray("rfids");
        if (array != null) {
            for (JsonElement element : array) {
                rfIds.add(new RfId(element.getAsString()));
            }
        }
        return rfIds;
    }

    /**
     * Merges the charger's RF ids into the local tokens and stores the result: a local token stays
     * (name and added date kept) while the charger holds its RF id, a local token the charger
     * dropped goes, and an RF id new to the app is added, named by its card number, with no date.
     */
    public static List<ChargePointTokenEntity> mergeChargeTokens(ChargePointConfigurationRepositoryImpl repository, List<? extends ChargePointTokenEntity> localTokens, List<RfId> remoteRfIds) {
        // Keyed by RfId, so the lookup relies on RfId's equals and hashCode; when two local tokens
        // share an RfId the later one wins.
        Map<RfId, ChargePointTokenEntity> local = new LinkedHashMap<>();
        for (ChargePointTokenEntity entity : localTokens) {
            local.put(entity.rfId, entity);
        }
        List<ChargePointTokenEntity> merged = new ArrayList<>();
        // The merged list follows the charger's order. Example: local [A named Home, B], remote
        // [A, C] gives [A named Home with its date, C with EPOCH as date]; B is left out. A remote
        // id listed twice is added twice.
        for (RfId rfId : remoteRfIds) {
            ChargePointTokenEntity entity = local.get(rfId);
            merged.add(entity != null ? entity : new ChargePointTokenEntity(rfId, new TokenName(rfId.value), ChargePointTokenEntity.EPOCH));
        }
        // The debug line is written only when StrictFlags was on at construction.
        if (repository.debugEnabled) {
            repository.logger.debug(repository.logTag, "mergeChargeTokens: local:" + localTokens + " remote:" + remoteRfIds + " merged:" + merged);
        }
        // saveAll runs here, synchronously on the calling thread, before the list is returned.
        repository.chargePointTokensDao.saveAll(merged);
        return merged;
    }

    public static ChargeToken toChargeToken(ChargePointTokenEntity entity) {
        InstantEntity addedDate = entity.addedDate;
        // An added date equal to EPOCH means no date.
        Date date = x1.m.b.i.a(addedDate, ChargePointTokenEntity.EPOCH) ? null : new Date(addedDate.millis);
        // rfId and tokenName pass through as they are; the date is the entity's millis as a Date,
        // or null.
        return new ChargeToken(entity.rfId, entity.tokenName, date, false, 8);
    }

    /** Writes a request to the RFID state and follows the state's notifications from before it. */
    public Observable<Integer> request(BluetoothPeripheral peripheral, LocalRfidService.LocalRfidState request) {
        // The enum constant's ordinal is the value written, so reordering LocalRfidState changes
        // what the charger receives.
        return request(peripheral, LocalRfidService.localRfidsState, request.ordinal());
    }

    /** Writes value to the characteristic and gives the charger's states on it, followed from before the write. */
    private static Observable<Integer> request(BluetoothPeripheral peripheral, UUID characteristic, int value) {
        // Observable.merge subscribes to the notifications before the write. The write's own
        // result is dropped; a failed write errors the stream. The stream ends only when
        // observeInt does, so callers cut it with filter and take, firstOrError or a timeout.
        return Observable.merge(peripheral.observeInt(characteristic),
                peripheral.writeRequest(characteristic, value).ignoreElement().<Integer>toObservable());
    }

    /**
     * Both DONE_EXECUTING and ERROR end a request; callers tell them apart afterwards.
     */
    private static boolean isFinished(int state) {
        return state == LocalRfidService.LocalRfidState.DONE_EXECUTING.ordinal()
                || state == LocalRfidService.LocalRfidState.ERROR.ordinal();
    }

    private Single<Required<BluetoothPeripheral>> authorized() {
        // Callers treat anything other than Required.Present as no charger and return their own
        // fallback.
        return BluetoothDeviceRegistry.INSTANCE.awaitAuthorized(AUTHORIZED_TIMEOUT);
    }

    /** Reads the charger's tokens and merges them into the local table. */
    public Single<ChargeTokenSyncResult> syncChargeTokens() {
        // No charger gives ChargeTokenSyncFailed; a failed read is passed on; a successful read is
        // merged through SyncTokens, whose emitted list is dropped so the result is the read
        // itself. toSingle(result) gives that same result when the Maybe ends empty.
        return authorized().flatMap(device -> {
            if (!(device instanceof Required.Present)) {
                return Single.just((ChargeTokenSyncResult) ChargeTokenSyncResult.ChargeTokenSyncFailed.INSTANCE);
            }
            return new ReadChargeTokens(this).apply((BluetoothPeripheral) ((Required.Present) device).value)
                    .flatMap(result -> {
                        if (!(result instanceof ChargeTokenSyncResult.ChargeTokenSyncSuccess)) {
                            return Single.just(result);
                        }
                        return new ChargePointConfigurationRepositoryImpl$SyncTokens(this)
                                .apply(((ChargeTokenSyncResult.ChargeTokenSyncSuccess) result).rfIds)
                                .map(merged -> result)
                                .toSingle(result);
                    });
        });
    }

    /** Writes the access mode to the charger. */
    public Observable<ConfigurationResult> applyAccessPreference(Progress access) {
        // The chosen mode is written as its ordinal, so reordering ChargingAuthorizationMode
        // changes the value sent.
        ChargingControlService.ChargingAuthorizationMode mode = x1.m.b.i.a(access, Progress.ProgressRunning.INSTANCE)
                ? ChargingControlService.ChargingAuthorizationMode.PLUGANDCHARGE : ChargingControlService.ChargingAuthorizationMode.RFID;
        return authorized().flatMapObservable(device -> {
            // Without a charger nothing is written and the single answer is Unavailable.
            if (!(device instanceof Required.Present)) {
                return Observable.just((ConfigurationResult) ConfigurationResult.Finished.NotApplied.Unavailable.INSTANCE);
            }
            Single<Required<app.ble.gatt.GattClient.GattStatus>> written = ((BluetoothPeripheral) ((Required.Present) device).value)
                    .writeRequest(ChargingControlService.chargingAuthorizationMode, mode.ordinal());
            // Exactly one result per call: a Present status goes through ResultMapperB, any other
            // through ResultMapperD.
            return written.toObservable().flatMap(status -> status instanceof Required.Present
                    ? Observable.just(status).map(ResultMapperB.INSTANCE)
                    : Observable.just(status).map(ResultMapperD.INSTANCE));
        });
    }

    @Override
    public Observable<ChargeStreamSource.ChargeEvent> observeChargeEvents() {
        // The reset flow's request: the charger is asked to reset, and its answer on the reset
        // state is the flow's event (resetting: started, an error: stopped). A resetting charger
        // restarts: once its link drops (the authorized charger is gone) or its reset state is
        // IDLE again, the reset is through (queued, the done step).
        return authorized().flatMapObservable(device -> {
            // Without a charger the stream completes with no events.
            if (!(device instanceof Required.Present)) {
                return Observable.<ChargeStreamSource.ChargeEvent>empty();
            }
            BluetoothPeripheral peripheral = (BluetoothPeripheral) ((Required.Present) device).value;
            // Captured once, for the two comparisons in the stream below.
            int resetting = DeviceControlService.DeviceControlState.IS_RESETTING.ordinal();
            // publish shares one subscription to request, so the reset is written once while both
            // the first-state check and the later IDLE watch read the same states; using states
            // twice without it would subscribe twice and write the reset twice. Only the first
            // IS_RESETTING or ERROR counts. The stream ends as [ChargeStopped] or [ChargeStarted,
            // ChargeQueued]; until such a state comes it waits, with no timeout applied here.
            return request(peripheral, DeviceControlService.resetState, DeviceControlService.DeviceControlState.RESET_REQUEST.ordinal())
                    .publish(states -> states
                    .filter(state -> state == resetting || state == DeviceControlService.DeviceControlState.ERROR.ordinal())
                    .take(1)
                    .flatMap(state -> state != resetting
                            ? Observable.just((ChargeStreamSource.ChargeEvent) ChargeStreamSource.ChargeEvent.ChargeActive.ChargeStopped.INSTANCE)
                            : Observable.just((ChargeStreamSource.ChargeEvent) ChargeStreamSource.ChargeEvent.ChargeActive.ChargeStarted.INSTANCE)
                                    .concatWith(Observable.merge(states.filter(next -> next == DeviceControlService.DeviceControlState.IDLE.ordinal()),
                                            BluetoothDeviceRegistry._authorizedDevice.filter(authorized -> authorized instanceof Optional.None))
                                            .take(1)
                                            .map(restarted -> ChargeStreamSource.ChargeEvent.ChargeInactive.ChargeQueued.INSTANCE))));
        }).doOnSubscribe(new SubscribeLogger<>(this));
    }

    @Override
    public Observable<CardsLoader.CardsResult> loadCards() {
        // An empty table gives NoCards, not an empty Cards list; otherwise each entity goes
        // through toChargeToken in table order.
        Observable<CardsLoader.CardsResult> local = this.chargePointTokensDao.getAll().toObservable().map(entities -> {
            if (entities.isEmpty()) {
                return (CardsLoader.CardsResult) CardsLoader.CardsResult.NoCards.INSTANCE;
            }
            List<ChargeToken> tokens = new ArrayList<>();
            for (ChargePointTokenEntity entity : entities) {
                tokens.add(toChargeToken(entity));
            }
            return new CardsLoader.CardsResult.Cards(tokens);
        });
        // Pending comes first; then the sync runs, and its outcome, success or
        // ChargeTokenSyncFailed alike, is dropped before the local table is read, so a failed sync
        // still shows the stored cards. Any error on the way, including one from authorized(),
        // ends the stream with Unavailable.
        return syncChargeTokens().flatMapObservable(result -> local).startWith(CardsLoader.CardsResult.Pending.INSTANCE)
                .onErrorReturnItem(CardsLoader.CardsResult.Unavailable.INSTANCE);
    }

    @Override
    public Observable<CardSource.ProcessResult> process(Progress progress) {
        // Each answer from the charger re-emits the saved result, so the caller sees the save's
        // result and never Applied, Rejected or Unavailable. An error from the save or from the
        // charger call becomes Failed carrying that throwable.
        SaveAccessPreferenceCallable<CardSource.ProcessResult> saveAccessPreference = new SaveAccessPreferenceCallable<>(this, progress);
        // Stored first, so the screens follow at once, then written to the charger.
        return Observable.fromCallable(() -> (CardSource.ProcessResult) saveAccessPreference.call())
                .flatMap(result -> applyAccessPreference(progress).map(applied -> result))
                .onErrorReturn(CardSource.ProcessResult.Failed::new);
    }

    @Override
    public Observable<OutcomeSource.Outcome> observeOutcomes() {
        return authorized().flatMapObservable(device -> {
            if (!(device instanceof Required.Present)) {
                // Without a charger the stream is a single Aborted, with no Unavailable before it.
                return Observable.just((OutcomeSource.Outcome) OutcomeSource.Outcome.Rejected.Aborted.INSTANCE);
            }
            // remote below is lazy: the swipe request is written only if LocalTokensMapper
            // subscribes to it, which can only happen after the local snapshot has been read. A
            // first finishing state other than DONE_EXECUTING gives an empty Maybe; no finishing
            // state within SWIPE_TIMEOUT seconds gives a TimeoutException.
            BluetoothPeripheral peripheral = (BluetoothPeripheral) ((Required.Present) device).value;
            // Unavailable while the charger waits for the card (the flow's waiting step). The card is swiped at the charger; once it is stored there the token lists are read
            // again and the one new RF id is the added token.
            Maybe<ChargeTokenSyncResult> remote = request(peripheral, LocalRfidService.LocalRfidState.ADD_SINGLE_RFIDCARD_BYSWIPING_REQUEST_WITH_TIMEOUT)
                    .filter(ChargePointConfigurationRepositoryImpl::isFinished)
                    .firstOrError()
                    .timeout(SWIPE_TIMEOUT, TimeUnit.SECONDS)
                    .flatMapMaybe(state -> state == LocalRfidService.LocalRfidState.DONE_EXECUTING.ordinal()
                            ? new ReadChargeTokens(this).apply(peripheral).toMaybe()
                            : Maybe.<ChargeTokenSyncResult>empty())
                    // the answer comes on the Bluetooth callback thread; the token table is written off it
                    .observeOn(Schedulers.io());
            // Emits exactly one outcome after Unavailable: an empty local table or an empty mapper
            // result gives Aborted, the swipe timeout gives Timeout, any other error Aborted. The
            // re-read's REQUEST_TIMEOUT never reaches here, since ReadChargeTokens already turns
            // it into a failed sync; an error from authorized() itself is not caught here.
            Observable<OutcomeSource.Outcome> added = this.chargePointTokensDao.getAll().firstElement()
                    .flatMap(new LocalTokensMapper<>(this.localTokenSource, remote))
                    .map(outcome -> (OutcomeSource.Outcome) outcome)
                    .toObservable()
                    .defaultIfEmpty(OutcomeSource.Outcome.Rejected.Aborted.INSTANCE)
                    .onErrorReturn(error -> error instanceof java.util.concurrent.TimeoutException
                            ? OutcomeSource.Outcome.Rejected.Timeout.INSTANCE : OutcomeSource.Outcome.Rejected.Aborted.INSTANCE);
            return added.startWith(OutcomeSource.Outcome.Unavailable.INSTANCE);
        });
    }

    @Override
    public Observable<SessionStreamSource.SessionEvent> observeSessions() {
        return authorized().flatMapObservable(device -> {
            if (!(device instanceof Required.Present)) {
                // Without a charger a single SessionIdle.
                return Observable.just((SessionStreamSource.SessionEvent) SessionStreamSource.SessionEvent.SessionIdle.INSTANCE);
            }
            BluetoothPeripheral peripheral = (BluetoothPeripheral) ((Required.Present) device).value;
            // The lock state is read once for a starting value; a Missing read adds nothing,
            // leaving only the notifications.
            Observable<Integer> current = peripheral.readInt(RalraRenService.connector1LockSet)
                    .doOnEvent(new LockStateLogger<>(this))
                    .flatMapObservable(value -> value instanceof Required.Present
                            ? Observable.just((Integer) ((Required.Present) value).value) : Observable.<Integer>empty());
            RalraRenService.RalraRenState[] states = RalraRenService.RalraRenState.values();
            // The range filter keeps states[value] in bounds; with n states, -1 and n are dropped.
            // distinctUntilChanged works on the mapped events, so a repeat of the read value, or
            // two states mapping to the same event, emit once.
            return Observable.concat(current, peripheral.observeInt(RalraRenService.connector1LockSet))
                    .filter(value -> value >= 0 && value < states.length)
                    .map(value -> (SessionStreamSource.SessionEvent) ConnectorStateMapper2.INSTANCE.invoke(states[value]))
                    .distinctUntilChanged();
        });
    }

    /**
     * Writes the cable lock to the charger and gives its answer on the lock, followed from before
     * the write; without an authorized charger nothing is written and nothing answers.
     */
    private Observable<RalraRenService.RalraRenState> writeLock(RalraRenService.RalraRenState lock) {
        return authorized().flatMapObservable(device -> {
            if (!(device instanceof Required.Present)) {
                return Observable.<RalraRenService.RalraRenState>empty();
            }
            BluetoothPeripheral peripheral = (BluetoothPeripheral) ((Required.Present) device).value;
            // take(1) keeps the first in-range answer on the lock, whatever state it is; no
            // timeout applies, so the stream waits until one arrives.
            return request(peripheral, RalraRenService.connector1LockSet, lock.ordinal())
                    .filter(value -> value >= 0 && value < RalraRenService.RalraRenState.values().length)
                    .take(1)
                    .map(IndexToEnumFunction.INSTANCE::invoke);
        });
    }

    /**
     * At most one step, since writeLock takes one answer: ConnectorStateMapper2 turns it into a
     * session event and FetchStateFunction, holding a StepsSource, into a step. Without a charger
     * the stream completes with no step.
     */
    @Override
    public Observable<Wizard.WizardStep> observeSteps() {
        // The lock request: the charger's answer locked gives Start, any other Late.
        return writeLock(RalraRenService.RalraRenState.LOCKED)
                .map(state -> (SessionStreamSource.SessionEvent) ConnectorStateMapper2.INSTANCE.invoke(state))
                .map(new FetchStateFunction(new StepsSource(this)));
    }

    @Override
    public Single<Required<FirmwareVersion>> fetchFirmware() {
        return authorized().flatMap(device -> {
            // No charger, or a firmware read that comes back Missing, gives Missing and stores
            // nothing.
            if (!(device instanceof Required.Present)) {
                return Single.just((Required<FirmwareVersion>) Required.Missing.INSTANCE);
            }
            // The version read is kept in the store, where the update check compares it.
            return ((BluetoothPeripheral) ((Required.Present) device).value).readString(DeviceInfoService.firmwareVersion)
                    .flatMap(text -> {
                        if (!(text instanceof Required.Present)) {
                            return Single.just((Required<FirmwareVersion>) Required.Missing.INSTANCE);
                        }
                        FirmwareVersion version = new FirmwareVersion((String) ((Required.Present) text).value);
                        // Present is returned only after the store completes; a store error fails
                        // the Single.
                        return this.configurationLocalStore.storeFirmwareVersion(version)
                                .toSingleDefault((Required<FirmwareVersion>) new Required.Present<>(version));
                    });
        });
    }

    /**
     * writeLock answers at most once, so this emits one result; defaultIfEmpty covers both a
     * missing charger and a lock stream that completes with no in-range state.
     */
    @Override
    public Observable<Navigator.NavigationResult> navigate() {
        // The unlock request: the charger's answer unlocked gives Back, any other Forward; without
        // an authorized charger, Back.
        return writeLock(RalraRenService.RalraRenState.UNLOCKED).map(state -> state == RalraRenService.RalraRenState.UNLOCKED
                ? (Navigator.NavigationResult) Navigator.NavigationResult.Navigated.Back.INSTANCE
                : Navigator.NavigationResult.Navigated.Forward.INSTANCE)
                .defaultIfEmpty(Navigator.NavigationResult.Navigated.Back.INSTANCE);
    }

    @Override
    public Observable<CardLookup.LookupResult> lookup(ChargeToken chargeToken) {
        // As the cards tab's DeleteStateObserver reads them: NotFound while the charger deletes
        // (the deleting dialog), Searching once it is deleted, Found when it could not be.
        Observable<CardLookup.LookupResult> deleted = authorized().flatMapObservable(device -> {
            if (!(device instanceof Required.Present)) {
                return Observable.just((CardLookup.LookupResult) CardLookup.LookupResult.Found.INSTANCE);
            }
            BluetoothPeripheral peripheral = (BluetoothPeripheral) ((Required.Present) device).value;
            // The token's RF id is written to the read buffer first; flatMap makes the delete
            // request wait for that write, and the write's own result is not checked.
            return peripheral.writeString(LocalRfidService.localRfidsReadBuffer, chargeToken.rfId.value).toObservable()
                    .flatMap(written -> request(peripheral, LocalRfidService.LocalRfidState.DELETE_SINGLE_RFIDCARD_REQUEST_WITH_UID))
                    .filter(ChargePointConfigurationRepositoryImpl::isFinished)
                    .take(1)
                    .timeout(REQUEST_TIMEOUT, TimeUnit.SECONDS)
                    .flatMap(state -> {
                        // An ERROR state, no finishing state within REQUEST_TIMEOUT seconds, or
                        // any other error gives Found.
                        if (state != LocalRfidService.LocalRfidState.DONE_EXECUTING.ordinal()) {
                            return Observable.just((CardLookup.LookupResult) CardLookup.LookupResult.Found.INSTANCE);
                        }
                        // MatchingEntityConsumer gets the current local snapshot and the token. If
                        // getAll ends with no element, no Searching follows and the stream is only
                        // NotFound.
                        return this.chargePointTokensDao.getAll().firstElement()
                                .doOnSuccess(new MatchingEntityConsumer<>(this, chargeToken))
                                .map(list -> (CardLookup.LookupResult) CardLookup.LookupResult.Searching.INSTANCE)
                                .toObservable();
                    })
                    .onErrorReturnItem(CardLookup.LookupResult.Found.INSTANCE);
        });
        // NotFound comes first, before authorized() has answered.
        return deleted.startWith(CardLookup.LookupResult.NotFound.INSTANCE);
    }

    @Override
    public Observable<Progress> observeProgress() {
        // Follows the store: PlugObreNex gives ProgressRunning, every other preference
        // ProgressIdle.
        return this.configurationLocalStore.observeAccessPreference().map(preference ->
                preference == ChargePointAccessPreferenceEntity.PlugObreNex
                        ? (Progress) Progress.ProgressRunning.INSTANCE : Progress.ProgressIdle.INSTANCE);
    }

    @Override
    public Single<Saver.SaveResult> save(RfId rfId, TokenName tokenName) {
        // Works on one snapshot of the table. The first token whose rfId passes the check is
        // rewritten with the new name, keeping its rfId and added date; the rest of the list is
        // not looked at.
        return this.chargePointTokensDao.getAll().firstOrError().flatMap(entities -> {
            for (ChargePointTokenEntity entity : entities) {
                if (x1.m.b.i.a(entity.rfId, rfId)) {
                    return this.chargePointTokensDao.insert(new ChargePointTokenEntity(entity.rfId, tokenName, entity.addedDate))
                            .toSingleDefault((Saver.SaveResult) Saver.SaveResult.Saved.INSTANCE);
                }
            }
            // No match gives Failed with a NoSuchElementException naming the RF id; an empty
            // table, where firstOrError fails, and any insert error also end as Failed.
            return Single.just((Saver.SaveResult) new Saver.SaveResult.Failed(new java.util.NoSuchElementException("No token " + rfId)));
        }).onErrorReturn(Saver.SaveResult.Failed::new);
    }
}
