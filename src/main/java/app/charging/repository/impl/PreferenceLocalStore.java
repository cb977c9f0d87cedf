/*
 * Persists a global charging filter, per-vehicle filters, vehicle ids, favourite location ids, a
 * charge card and several display settings in two SharedPreferences instances, and exposes them as
 * RxJava streams. Write methods store a value and then push it to a matching relay, so subscribers
 * of the observe methods see each change. BehaviorRelay fields are seeded from preferences in the
 * constructor (the favourites relay lazily, on first subscription) and replay their latest value.
 * Streams backed by a PublishRelay start with a value read from preferences at subscription time
 * and then carry the pushed changes. Every write uses apply(), so the in-memory preference value
 * is visible at once while the disk write happens later.
 */
package app.charging.repository.impl;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.data.local.model.DistanceUnitEntity;
import com.brinobex.data.local.model.RangeValuesEntity;
import com.brinobex.data.local.model.SessionHistoryFilterEntity;
import com.brinobex.dev.ILogger;

import app.charging.repository.ChargingSettingsStore;
import app.charging.session.Filter;
import app.charging.session.PowerRule;
import app.charging.session.TextOptional;
import app.charging.session.TwoStateRule;
import app.charging.session.TypeRule;
import app.charging.session.TypesRule;
import app.ext.common.CommonExtensionsKt;
import app.load.response.ErrorFactory;
import app.load.response.Logger;
import app.optional.Optional;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.internal.operators.observable.ObservableDefer;
import io.reactivex.internal.operators.observable.ObservableJust;
import io.reactivex.internal.operators.single.SingleFromCallable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Keeps settings, charging filters and session selections in shared preferences
 * and publishes the stored values through relays.
 */
@Deprecated
public abstract class PreferenceLocalStore implements ChargingSettingsStore {

    /**
     * Prefix shared by every key this class uses; the session history filter key is written out in
     * full but starts with the same text.
     */
    private static final String NAMESPACE = "com.brinobex.businessapp.";
    /**
     * Separator placed between favourite ids when they are joined into one string, and passed to
     * String.split when reading them back; it has no regex metacharacters, so split treats it
     * literally.
     */
    private static final String REG_EXP = ",end;";
    /**
     * Favourite location ids are kept here as one joined string, written by deleteSessions and
     * read by observeSessionIdList.
     */
    private static final String NEW_KEY_FAVORITES_LOCATION_UIDS = NAMESPACE + "key.favourites.location_uids";
    /**
     * deleteSessions removes both of these keys on every call; getRecentSearches still reads
     * NEW_KEY_FAVORITES.
     */
    private static final String NEW_KEY_FAVORITES = NAMESPACE + "key.favourites2";
    private static final String OLD_KEY_FAVORITES = NAMESPACE + "key.favourites";
    /**
     * Keys of the global filter written by saveSession and read by fetchSessions; whether the
     * availability key exists is all that decides if fetchSessions returns a filter.
     */
    private static final String RULE_AVAILABILITY_KEY = NAMESPACE + "key.rule.availability";
    private static final String RULE_POWER_MIN_KEY = NAMESPACE + "key.rule.power_min";
    private static final String RULE_SUPPORT_TNM_CARD_KEY = NAMESPACE + "key.rule.support_tnm_card";
    private static final String RULE_SUPPORT_START_STOP_KEY = NAMESPACE + "key.rule.support_start_stop";

    /**
     * Written by deleteSession and removed by clearSettings; -1 stands for no id, both when
     * seeding the relay and after clearing.
     */
    private static final String VEHICLE_ID_KEY = NAMESPACE + "key.vehicle_Id";
    /**
     * Boolean written by setAutoRefresh and read by observeLocationEnabled, which defaults it to
     * true when absent.
     */
    private static final String ESTIMATED_PRICE_VALUE_KEY = NAMESPACE + "key.estimated_price_settings_value";
    /**
     * Integer written by setPageSize and read by getSessionCount, which defaults it to 0.
     */
    private static final String THEME_ID_KEY = NAMESPACE + "key.theme_id";

    /**
     * Holds the string handled by getLocale and setLocale.
     */
    private static final String LAST_VISIBLE_SCREEN_KEY = NAMESPACE + "key.last_visible_screen";
    public final Logger errorReporter;
    public final ErrorFactory errorFactory;

    /**
     * Holds the favourite location ids; it starts without a value and is filled on the first
     * subscription to observeSessionIdList or by deleteSessions.
     */
    public final BehaviorRelay<List<Long>> favouriteLocationsRelay;
    /**
     * Seeded with the stored vehicle id or -1, then updated by deleteSession and clearSettings.
     */
    public final BehaviorRelay<Long> vehicleIdRelay;
    /**
     * Seeded with Some(stored id) when the key exists and None otherwise; countSessions pushes
     * Some and countAll pushes None.
     */
    public final BehaviorRelay<Optional<Long>> primaryVehicleIdRelay;
    /**
     * Seeded with the stored charge card text or Nothing; saveSessionFilter pushes later values.
     */
    public final BehaviorRelay<TextOptional> chargeCardRelay;
    /**
     * Returns the relay itself, so a subscriber gets the current card at once and then every
     * change pushed by saveSessionFilter.
     */
    @Override
    public Observable<TextOptional> observeFilters() {
        return chargeCardRelay;
    }

    @Override
    public Completable saveSessionFilter(TextOptional card) {
        // Nothing is written until the Completable is subscribed, and each subscription repeats
        // the write and the relay check.
        return new CompletableFromAction(new Action() {
            @Override
            public final void run() {
                // Only a Literal is stored as text; Nothing or null removes the key, so the
                // constructor later reads null and seeds Nothing.
                if (card instanceof TextOptional.Literal) {
                    sessionPreferences.edit()
                            .putString(NAMESPACE + "key.charge_card", ((TextOptional.Literal) card).text)
                            .apply();
                } else {
                    sessionPreferences.edit().remove(NAMESPACE + "key.charge_card").apply();
                }

                // Compared by reference: the exact instance already held is not emitted again, but
                // an equal card in a different object is.
                if (chargeCardRelay.getValue() != card){
                    chargeCardRelay.accept(card);
                }
            }
        });
    }

    public final Gson gson;
    public final SharedPreferences settingsPreferences;
    public final SharedPreferences sessionPreferences;
    /**
     * Converts between the stored booleans and TwoStateRule values for the availability and the
     * two support flags.
     */
    public final RuleAvailabilityMapper ruleAvailabilityMapper;
    public final ConnectorTypeMapper connectorTypeMapper;

    public final ILogger logger = CommonExtensionsKt.logger;

    /**
     * Reads the vehicle id, primary vehicle id and charge card from sessionPreferences on the
     * calling thread to seed the BehaviorRelays.
     */
    public PreferenceLocalStore(ErrorFactory errorFactory, Logger errorReporter, Gson gson, SharedPreferences settingsPreferences, SharedPreferences sessionPreferences) {

        this.errorFactory = errorFactory;
        this.errorReporter = errorReporter;
        this.gson = gson;
        this.settingsPreferences = settingsPreferences;
        this.sessionPreferences = sessionPreferences;
        this.ruleAvailabilityMapper = new RuleAvailabilityMapper();
        this.connectorTypeMapper = new ConnectorTypeMapper();
        // Created without a default, so hasValue() stays false until observeSessionIdList loads
        // the stored ids or deleteSessions pushes a list.
        this.favouriteLocationsRelay = BehaviorRelay.create();

        // -1 stands for no stored vehicle id.
        this.vehicleIdRelay = BehaviorRelay.createDefault(sessionPreferences.getLong(VEHICLE_ID_KEY, -1));
        // contains() is checked first because getLong alone cannot tell a stored -1 from a missing
        // key.
        this.primaryVehicleIdRelay = BehaviorRelay.createDefault(
            sessionPreferences.contains(NAMESPACE + "key.primary_vehicle_id")
                ? new Optional.Some<>(sessionPreferences.getLong(NAMESPACE + "key.primary_vehicle_id", -1))
                : Optional.None.INSTANCE);

        String mProgramReference = sessionPreferences.getString(NAMESPACE + "key.charge_card", null);

        this.chargeCardRelay = BehaviorRelay.createDefault(
                mProgramReference != null
                        ? new TextOptional.Literal(mProgramReference)
                        : TextOptional.Nothing.INSTANCE);

        // These relays carry only changes; each matching observe method puts a value read from
        // preferences in front of them.
        this.sessionHistoryFilterRelay = PublishRelay.create();
        this.rangeValuesRelay = PublishRelay.create();
        this.estimatedPriceRelay = PublishRelay.create();
        this.distanceUnitRelay = PublishRelay.create();
    }

    /**
     * Stores the given id under the vehicle id key and pushes it to vehicleIdRelay, so
     * deleteSession(7) makes observeSessionIds subscribers see 7.
     */
    @Override
    public Completable deleteSession(final long vehicleId) {
        return new CompletableFromAction(new Action() {
            @Override
            public final void run() {
                // The preference is written before the relay is updated, so code reacting to the
                // new id reads the same value back from preferences.
                sessionPreferences.edit()
                        .putLong(VEHICLE_ID_KEY, vehicleId)
                        .apply();
                vehicleIdRelay.accept(vehicleId);
            }
        });
    }

    /**
     * Returns the integer stored by setPageSize, or 0 when none was saved; it reads preferences
     * directly and no relay is involved.
     */
    @Override
    public int getSessionCount() {
        return settingsPreferences.getInt(THEME_ID_KEY, 0);
    }

    /**
     * Carries each filter passed to saveFilter, after the stored value that observeSessionFilter
     * emits first.
     */
    public final PublishRelay<SessionHistoryFilterEntity> sessionHistoryFilterRelay;

    /**
     * Emits the stored filter first, read afresh for each subscriber, then every filter passed to
     * saveFilter.
     */
    @Override
    public Observable<SessionHistoryFilterEntity> observeSessionFilter() {
        // Deferred so the preference is read when a subscriber arrives, not when this method is
        // called.
        return (new ObservableDefer<>(new Callable() {
            @Override
            public Object call() {
                SessionHistoryFilterEntity filter;
                String json = sessionPreferences.getString("com.brinobex.businessapp.key.session_history_filter", null);
                try {
                    // A missing key gives null json, for which Gson returns null; malformed JSON
                    // throws and falls back to NoData.
                    filter = gson.fromJson((String) json, SessionHistoryFilterEntity.Present.class);
                } catch (Exception e) {
                    filter = SessionHistoryFilterEntity.NoData.INSTANCE;
                }

                // A null result is mapped to NoData because RxJava rejects null items.
                return Observable.just(filter != null ? filter : SessionHistoryFilterEntity.NoData.INSTANCE);
            }
        })).concatWith(this.sessionHistoryFilterRelay);
    }

    /**
     * Writes and pushes right away on the calling thread, unlike the Completable methods, so
     * current observeLocationEnabled subscribers see the flag at once.
     */
    @Override
    public void setAutoRefresh(boolean enable) {
        settingsPreferences.edit().putBoolean(ESTIMATED_PRICE_VALUE_KEY, enable).apply();
        estimatedPriceRelay.accept(enable);
    }

    /**
     * Reads the filter that updateSession stored for one vehicle; the key ends with the id, so
     * vehicles 12 and 120 use different keys.
     */
    @Override
    public Single<Optional<Filter>> fetchSession(final long vehicleId) {
        return new SingleFromCallable<>(new Callable() {
            @Override
            public Object call() {
                String key = NAMESPACE + "key.filter_for_vehilce_id_" + vehicleId;
                Object result;
                // A missing key gives None without reporting; a failure while parsing or checking
                // gives None after reporting the error.
                if (sessionPreferences.contains(key)) {
                    try {
                        String vehicleFilterString = sessionPreferences.getString(key, null);
                        Filter mapper = gson.fromJson((String)vehicleFilterString, Filter.class);
                        // Every type rule must carry a connector type; a single rule without one
                        // rejects the whole stored filter.
                        if (mapper !=null){
                            for (TypeRule cur : mapper.types.items) {
                                if (cur.connectorType == null) {
                                    throw new IllegalStateException(String.format("rule is not valid rule=%s", cur));
                                }
                            }
                        }
                        result = new Optional.Some<>(mapper);
                    } catch (Throwable e) {
                        errorReporter.error(errorFactory.exception(e,
                                "PreferenceLocalStoreImpl getVehicleFilter"));
                        result = Optional.None.INSTANCE;
                    }
                }
                else{
                    result = Optional.None.INSTANCE;
                }
                return result;
            }
        });
     }

    /**
     * Stores the global filter as separate keys rather than JSON, so fetchSessions rebuilds it
     * field by field; a null filter removes all five keys.
     */
    @Override
    public Completable saveSession(final Filter filter) {
        return new CompletableFromAction(new Action() {
            @Override
            public final void run() {
                if (filter!=null){
                    SharedPreferences.Editor editor = settingsPreferences.edit().putBoolean(NAMESPACE + "key.rule.availability",
                            ruleAvailabilityMapper.fromRuleAvailability(filter.available));

                    // only the selected connector types are stored
                    HashSet<String> connectorTypes = new HashSet<>();
                    for (TypeRule rule : filter.types.items) {
                        if (rule.selected) {
                            connectorTypes.add(rule.connectorType);
                        }
                    }

                    // The power minimum is stored as a float, and fetchSessions truncates it back
                    // to an int.
                    editor.putStringSet(NAMESPACE + "key.rule.connector_types", connectorTypes)
                            .putFloat(NAMESPACE + "key.rule.power_min", filter.power.value)
                            .putBoolean(NAMESPACE + "key.rule.support_tnm_card",
                            ruleAvailabilityMapper.fromRuleAvailability(filter.supportTnmCard))
                            .putBoolean(NAMESPACE + "key.rule.support_start_stop",
                            ruleAvailabilityMapper.fromRuleAvailability(filter.supportStartStop)).apply();


                } else {
                    settingsPreferences.edit().remove(NAMESPACE + "key.rule.availability")
                            .remove(NAMESPACE + "key.rule.connector_types")
                            .remove(NAMESPACE + "key.rule.power_min")
                            .remove(NAMESPACE + "key.rule.support_tnm_card")
                            .remove(NAMESPACE + "key.rule.support_start_stop").apply();
                }
            }
        });
    }


    /**
     * Returns the relay directly, so subscribers get the current id (-1 if none) and each later
     * change.
     */
    @Override
    public  Observable<Long> observeSessionIds(){
        return vehicleIdRelay;
    }

    /**
     * Rebuilds the filter from the keys saveSession writes, or gives None when the availability
     * key is absent; missing flags default to false.
     */
    @Override
    public Single<Optional<Filter>> fetchSessions() {
        return new SingleFromCallable<>(new Callable() {
            @Override
            public Object call() {
                Object result;
                if (settingsPreferences.contains(NAMESPACE + "key.rule.availability")) {

                    TwoStateRule available = ruleAvailabilityMapper.toRuleAvailability(
                            settingsPreferences.getBoolean(RULE_AVAILABILITY_KEY, false));

                    // Defaults to an empty set, which gives a TypesRule with no items.
                    Set types = settingsPreferences.getStringSet(NAMESPACE + "key.rule.connector_types", new HashSet());

                    // known connector types in their fixed order, each one stored counts as selected
                    String[] typeNames = TypesRule.TYPE_NAMES;
                    // Sized by the stored set, but only names found in TYPE_NAMES fill it, so
                    // unknown stored names leave null slots at the end, which are trimmed off.
                    TypeRule[] items = new TypeRule[types.size()];
                    int index = 0;
                    for (String typeName : typeNames) {
                        if (types.contains(typeName)) {
                            items[index] = new TypeRule(typeName, true);
                            index++;
                        }
                    }
                    // Example: two stored names, only one of them in TYPE_NAMES, give items of
                    // length 2 with index ending at 1, so copyOf keeps one rule.
                    TypesRule resultTypes = new TypesRule(Arrays.copyOf(items, index));

                    // The float is truncated, so a stored 50.9 becomes 50 and 3.5 becomes 3.
                    int powerValue = (int)settingsPreferences.getFloat(RULE_POWER_MIN_KEY, 0.0F);
                    // a stored minimum of 51 is replaced by 101
                    if (powerValue == 51) {
                        // Any stored value from 51.0 up to but not including 52.0 truncates to 51
                        // and is replaced. The new value is saved so the change persists, and the
                        // re-read already returns 101 because apply() updates the in-memory values
                        // at once.
                        settingsPreferences.edit().putFloat(RULE_POWER_MIN_KEY, 101.0F).apply();

                        powerValue = (int)settingsPreferences.getFloat(RULE_POWER_MIN_KEY, 0.0F);
                    }

                    PowerRule power;

                    // Values below 4, including the 0 default, become a power rule of 0; a stored
                    // 3.9 gives 3 and then 0, while 4.0 stays 4.
                    if(powerValue < 4){
                        power = new PowerRule(0);
                    }

                    else{
                        power = new PowerRule(powerValue);
                    }

                    TwoStateRule supportTnmCard = ruleAvailabilityMapper.toRuleAvailability(
                            settingsPreferences.getBoolean(RULE_SUPPORT_TNM_CARD_KEY, false));
                    TwoStateRule supportStartStop = ruleAvailabilityMapper.toRuleAvailability(
                            settingsPreferences.getBoolean(RULE_SUPPORT_START_STOP_KEY, false));

                    result = new Optional.Some<>(new Filter(available, power, resultTypes, supportTnmCard, supportStartStop));
                }

                else {
                    result = Optional.None.INSTANCE;

                }

                return result;
            }
        });
    }

    /**
     * Stores the id as the primary vehicle id, pushes Some(id) and emits the same id; this runs
     * again on each subscription.
     */
    @Override
    public Single<Long> countSessions(final long vehicleId) {
        return new SingleFromCallable<>(new Callable() {
            @Override
            public Object call() {
                sessionPreferences.edit().putLong(NAMESPACE + "key.primary_vehicle_id", vehicleId).apply();
                primaryVehicleIdRelay.accept(new Optional.Some<>(vehicleId));
                return ((Number)vehicleId).longValue();
            }
        });
    }

    /**
     * Replaces the favourite ids and removes both other favourites keys on every call; the ids are
     * joined with the separator, so [5, 9] is stored as "5,end;9".
     */
    @Override
    public Completable deleteSessions(final List<Long> favourites) {
        return new CompletableFromAction(new Action() {
            @Override
            public final void run() {
                SharedPreferences.Editor editor = settingsPreferences.edit();
                editor.remove(NEW_KEY_FAVORITES);
                editor.remove(OLD_KEY_FAVORITES);
                // An empty list removes the key instead of storing an empty string, so
                // observeSessionIdList yields an empty list rather than trying to parse "" as a
                // number.
                if (favourites.isEmpty()) {
                    editor.remove(NEW_KEY_FAVORITES_LOCATION_UIDS);
                } else {
                    // Capacity is an estimate of 7 characters per id; the builder grows if the ids
                    // are longer.
                    StringBuilder builder = new StringBuilder(((Number) favourites.size()).intValue() * 7);
                    // The first id goes in without a separator, so n ids are joined by n-1
                    // separators; the non-empty check above guarantees index 0 exists.
                    builder.append(favourites.get( 0));
                    for (int i = 1; i<favourites.size(); i++){
                        builder.append(REG_EXP);
                        builder.append(favourites.get(i));
                    }
                    editor.putString(NEW_KEY_FAVORITES_LOCATION_UIDS, builder.toString());
                }
                editor.apply();
                // Pushing the list also gives the relay a value, so observeSessionIdList will not
                // reload it from preferences afterwards.
                favouriteLocationsRelay.accept(favourites);
            }
        });
    }

    /**
     * Clears the primary vehicle id, pushes None and emits -1 as the no-id value.
     */
    @Override
    public Single<Long> countAll() {
        return new SingleFromCallable<>(new Callable() {
            @Override
                public Object call() {
                sessionPreferences.edit().remove(NAMESPACE + "key.primary_vehicle_id").apply();
                primaryVehicleIdRelay.accept(Optional.None.INSTANCE);
                return -1L;
            }
        });
    }

    public final PublishRelay<RangeValuesEntity> rangeValuesRelay;

    /**
     * Carries each flag passed to setAutoRefresh.
     */
    public final PublishRelay<Boolean> estimatedPriceRelay;

    /**
     * Emits the stored range, read at subscription time with defaults 20 and 80, then every range
     * passed to setRange.
     */
    @Override
    public Observable<RangeValuesEntity> observeRangeValues() {
        return (Observable)(new ObservableDefer(new Callable() {
            @Override
            public Object call() {
                Integer min = settingsPreferences.getInt(NAMESPACE + "key.estimated_session_minimum_range_value", 20);
                Integer max = settingsPreferences.getInt(NAMESPACE +"key.estimated_session_maximum_range_value", 80);
                return new ObservableJust(new RangeValuesEntity(min, max));
            }
        })).concatWith(this.rangeValuesRelay);
    }

    /**
     * Emits the stored flag (true when absent) at subscription time, then each value passed to
     * setAutoRefresh.
     */
    @Override
    public Observable<Boolean> observeLocationEnabled() {
        return (Observable)(new ObservableDefer(new Callable() {
            @Override
            public Object call() {
                boolean enabled = settingsPreferences.getBoolean(NAMESPACE + "key.estimated_price_settings_value", true);
                return Observable.just(enabled);
            }
        })).concatWith((Observable)this.estimatedPriceRelay);
    }

    /**
     * Splits the string under NEW_KEY_FAVORITES, so "a,end;b" gives [a, b]; no method of this
     * class writes that key, and deleteSessions removes it. An absent key gives an immutable empty
     * list, and Arrays.asList gives a fixed-size one.
     */
    @Override
    public List<String> getRecentSearches() {
        if (settingsPreferences.contains(NEW_KEY_FAVORITES)){
        String favorites = settingsPreferences.getString(NEW_KEY_FAVORITES, null);
            return Arrays.asList(favorites.split(REG_EXP));
        }
        else{
            return Collections.<String>emptyList();
        }
    }

    /**
     * Carries each unit passed to setDistanceUnit.
     */
    public final PublishRelay<DistanceUnitEntity> distanceUnitRelay;

    /**
     * Emits the stored unit, defaulting to the Km value's string and mapped back through
     * getDistanceUnit, then each unit passed to setDistanceUnit.
     */
    @Override
    public Observable<DistanceUnitEntity> observeDistanceUnit() {
        return (new ObservableDefer(new Callable() {
            @Override
            public Object call() {
                String savedDistanceModeLiteral = settingsPreferences.getString(NAMESPACE + "key.distance_unit_settings_value", DistanceUnitEntity.Km.getValue());
                DistanceUnitEntity savedUnit = DistanceUnitEntity.Companion.getDistanceUnit(savedDistanceModeLiteral);
                return Observable.just(savedUnit);
            }
        })).concatWith(this.distanceUnitRelay);
    }

    /**
     * Writes the key that getSessionCount reads; no relay is updated, so only later reads see the
     * value.
     */
    @Override
    public void setPageSize(int pageSize) {
        settingsPreferences.edit().putInt(NAMESPACE + "key.theme_id", pageSize).apply();
    }

    /**
     * Each bound is saved in its own edit, as given, before the pair is pushed to
     * observeRangeValues subscribers.
     */
    @Override
    public void setRange(int minimum, int maximum){
        settingsPreferences.edit().putInt(NAMESPACE + "key.estimated_session_minimum_range_value", minimum).apply();
        settingsPreferences.edit().putInt(NAMESPACE + "key.estimated_session_maximum_range_value", maximum).apply();
        rangeValuesRelay.accept(new RangeValuesEntity(minimum, maximum));
    }

    /**
     * Stores the unit's string value, which observeDistanceUnit maps back through getDistanceUnit,
     * then pushes the unit itself.
     */
    @Override
    public void setDistanceUnit(DistanceUnitEntity unit){
        settingsPreferences.edit().putString(NAMESPACE + "key.distance_unit_settings_value", unit.getValue()).apply();
        distanceUnitRelay.accept(unit);
    }

    /**
     * Removes the stored vehicle id and pushes -1, the same value the constructor seeds when the
     * key is absent.
     */
    @Override
    public Completable clearSettings() {
        return new CompletableFromAction(new Action() {
            @Override
            public final void run() {
                sessionPreferences.edit().remove(NAMESPACE + "key.vehicle_Id").apply();
                vehicleIdRelay.accept(Long.valueOf(-1L));
            }
        });
    }

    /**
     * Returns the relay itself after any first load, so every subscriber gets the current list and
     * each later list from deleteSessions.
     */
    @Override
    public Observable<List<Long>> observeSessionIdList() {
        return (Observable)(new ObservableDefer(new Callable() {
            @Override
            public Object call() {
                // the stored ids are loaded into the relay on first subscription only
                boolean noValue = favouriteLocationsRelay.hasValue()^true;
                Object result;
                if (noValue) {
                    BehaviorRelay<List<Long>> relay = favouriteLocationsRelay;
                    List locations;
                    if (settingsPreferences.contains(NEW_KEY_FAVORITES_LOCATION_UIDS)) {
                        String uids = settingsPreferences.getString(NEW_KEY_FAVORITES_LOCATION_UIDS, null);
                        // "5,end;9" splits into ["5", "9"] and parses to [5, 9]; a part that is
                        // not a number makes parseLong throw, which the deferred observable
                        // delivers as an error.
                        List locationUIds = Arrays.asList(uids.split(REG_EXP));
                        List locationsList = (List)(new ArrayList());

                        for(int i = 0; i < locationUIds.size(); ++i) {
                            long uid = Long.parseLong((String)locationUIds.get(i));
                            locationsList.add(uid);
                        }

                        locations = (List)locationsList;
                    }

                    else {
                        locations = Collections.<Long>emptyList();
                    }
                    // The list is put into the relay before the relay is returned, so the
                    // subscriber receives it at once as the replayed value.
                    relay.accept(locations);
                }
                result = favouriteLocationsRelay;
                return result;
            }
        }));
    }

    /**
     * Returns null when setLocale has never stored a value.
     */
    @Override
    public String getLocale() {
        return settingsPreferences.getString(LAST_VISIBLE_SCREEN_KEY, null);
    }

    @Override
    public void setLocale(String _locale) {
        settingsPreferences.edit().putString(LAST_VISIBLE_SCREEN_KEY, _locale).apply();
    }

    /**
     * Returns the relay directly, so subscribers get the current Some or None and each later
     * change.
     */
    @Override
    public Observable<Optional<Long>> observeSelectedSessionId() {
        return primaryVehicleIdRelay;
    }

    /**
     * Stores the filter as JSON under the per-vehicle key that fetchSession reads, or removes that
     * key for null so fetchSession then gives None.
     */
    @Override
    public Completable updateSession(final long vehicleId, final Filter filter){
        return new CompletableFromAction(new Action() {
            @Override
            public final void run() {
                if (filter!=null) {
                    sessionPreferences.edit().putString(
                            NAMESPACE + "key.filter_for_vehilce_id_" + vehicleId, gson.toJson(filter)).apply();
                } else {
                    sessionPreferences.edit().remove(
                            NAMESPACE + "key.filter_for_vehilce_id_" + vehicleId).apply();
                }
            }
        });
    }

    /**
     * Only Present filters are stored as JSON; any other value removes the key, so
     * observeSessionFilter later reads NoData.
     */
    @Override
    public void saveFilter(SessionHistoryFilterEntity filterEntity) {
        if (filterEntity instanceof SessionHistoryFilterEntity.Present) {
            this.sessionPreferences.edit().putString("com.brinobex.businessapp.key.session_history_filter",
                this.gson.toJson(filterEntity)).apply();
        } else {
            this.sessionPreferences.edit().remove("com.brinobex.businessapp.key.session_history_filter").apply();
        }
        // The entity is pushed whether it was stored or removed, on the calling thread.
        this.sessionHistoryFilterRelay.accept(filterEntity);
    }


}
