/*
 * Serves app settings from Firebase Remote Config as RxJava streams. The constructor registers
 * local defaults and starts one fetch-and-activate; when it completes, it pushes Some(config) or
 * None into configStream. Every observe method maps that relay, so subscribers see nothing until
 * the fetch finishes and are then replayed the latest outcome. Each mapper reads one key and falls
 * back to an empty, invalid or default result when there is no config or the JSON cannot be
 * parsed. observeUpdate also writes a skipped version into appPrefs on some emissions.
 */
package app.error2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;

import com.brinobex.dev.ILogger;
import com.brinobex.tool.entities.PromoCodeItem;
import com.brinobex.tool.entities.ProviderItem;

import app.charging.session.Provider;
import app.ext.common.CommonExtensionsKt;
import app.charging.events.ProviderSource;
import app.charging.events.UpdateState;
import app.load.response.StrictFlags;
import app.optional.Optional;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jakewharton.rxrelay2.BehaviorRelay;
import io.reactivex.functions.Function;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class FirebaseRemoteConfigSource implements ProviderSource {
    public final Context context;
    public final SharedPreferences appPrefs;
    public final FirebaseRemoteConfig firebaseRemoteConfig;
    public final Gson gson;
    /**
     * Read from StrictFlags once, at construction. It only decides whether parse failures are
     * logged, and later changes to the flag are not seen by this instance.
     */
    public final boolean strictEnabled;
    public final ILogger logger;
    public final String tag;
    /**
     * Holds the latest fetch outcome. As a BehaviorRelay it replays that value to each new
     * subscriber and never sends a terminal event, so the mapped streams never complete on their
     * own.
     */
    public final BehaviorRelay<Optional<FirebaseRemoteConfig>> configStream;

    public FirebaseRemoteConfigSource(Context appContext, SharedPreferences appPrefs, FirebaseRemoteConfig firebaseRemoteConfig, Gson gson) {
        x1.m.b.i.d(appContext, "appContext");
        x1.m.b.i.d(appPrefs, "appPrefs");
        x1.m.b.i.d(firebaseRemoteConfig, "firebaseRemoteConfig");
        x1.m.b.i.d(gson, "gson");
        this.context = appContext;
        this.appPrefs = appPrefs;
        this.firebaseRemoteConfig = firebaseRemoteConfig;
        this.gson = gson;
        this.strictEnabled = StrictFlags.enabled;
        this.logger = CommonExtensionsKt.logger;
        this.tag = "RemoteConfigFromFirebase";
        BehaviorRelay<Optional<FirebaseRemoteConfig>> create = BehaviorRelay.create();
        x1.m.b.i.c(create, "BehaviorRelay.create<Opt…<FirebaseRemoteConfig>>()");
        this.configStream = create;
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
        x1.m.b.i.c(settings, "FirebaseRemoteConfigSett\u2026er()\n            .build()");
        // The builder's defaults are applied unchanged, and the returned task is not waited on.
        firebaseRemoteConfig.setConfigSettingsAsync(settings);
        // Local defaults, used until remote values have been fetched and activated.
        Map defaultMap = MapsKt.mapOf(new Pair[]{new Pair("feedbackSessionsBeforePrompt", 5), new Pair("feedbackDaysSinceLastPrompt", 60), new Pair("androidSSLPinningEnabled", Boolean.TRUE)});
        Objects.requireNonNull(firebaseRemoteConfig);
        final HashMap defaults = new HashMap();
        // Remote Config defaults are stored here as strings: 5 becomes "5", Boolean.TRUE becomes
        // "true", and a byte[] would be decoded with the platform charset.
        for (Map.Entry entry : (Set<Map.Entry>) defaultMap.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof byte[]) {
                defaults.put((String) entry.getKey(), new String((byte[]) value));
            } else {
                defaults.put((String) entry.getKey(), value.toString());
            }
        }
        firebaseRemoteConfig.setDefaultsAsync(defaults);
        final FirebaseRemoteConfig remoteConfig = this.firebaseRemoteConfig;
        // Publishes the config once fetching and activating it has completed, or None if that failed.
        remoteConfig.fetchAndActivate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
            @Override
            public final void onComplete(Task<Boolean> task2) {
                BehaviorRelay observableRelay;
                x1.m.b.i.d(task2, "task");
                observableRelay = FirebaseRemoteConfigSource.this.configStream;
                // Success follows the task status, not its Boolean result, so a fetch that
                // activated nothing new still publishes Some. A failed fetch publishes None, and
                // nothing here retries it.
                observableRelay.accept(task2.isSuccessful() ? new Optional.Some(remoteConfig) : Optional.None.INSTANCE);
            }
        });
    }

    @Override
    public Observable<ProviderSource.ProviderResult> observeProvider(final String promoCode) {
        x1.m.b.i.d(promoCode, "promoCode");
        Observable observable = this.configStream.map(new Function() {
            @Override
            public Object apply(Object o) {
                Gson gson;
                boolean strictEnabled;
                ILogger logger;
                String tag;
                Optional it = (Optional) o;
                x1.m.b.i.d(it, "it");
                if (it instanceof Optional.Some) {
                    FirebaseRemoteConfigSource firebaseRemoteConfigSource = FirebaseRemoteConfigSource.this;
                    FirebaseRemoteConfig config = (FirebaseRemoteConfig) ((Optional.Some) it).value;
                    Objects.requireNonNull(firebaseRemoteConfigSource);
                    // companyCodes is expected to hold a JSON array of PromoCodeItem objects.
                    String raw = config.getString("companyCodes");
                    x1.m.b.i.c(raw, "config.getString(REMOTE_CONFIG_COMPANY_CODES)");
                    Iterable items;
                    try {
                        gson = firebaseRemoteConfigSource.gson;
                        Object parsed = gson.fromJson(raw, PromoCodeItem[].class);
                        x1.m.b.i.c(parsed, "gson.fromJson(raw, Array…omoCodeItem>::class.java)");
                        items = v1.c.l0.a.Z((PromoCodeItem[]) parsed);
                    } catch (IllegalStateException | JsonParseException e) {
                        strictEnabled = firebaseRemoteConfigSource.strictEnabled;
                        if (strictEnabled) {
                            logger = firebaseRemoteConfigSource.logger;
                            tag = FirebaseRemoteConfigSource.this.tag;
                            logger.warnWithThrowable(tag, "parsePromoCodes", e);
                        }
                        items = CollectionsKt.emptyList();
                    }
                    // Linear search in array order: the first item whose company code matches
                    // promoCode wins, so with duplicate codes later entries are never reached. For
                    // example, items with codes A and B and promoCode "B" give Valid with B's
                    // provider id.
                    for (Object obj : items) {
                        if (x1.m.b.i.a(((PromoCodeItem) obj).getCompanyCode(), promoCode)) {
                            PromoCodeItem promoCodeItem = (PromoCodeItem) obj;
                            return new ProviderSource.ProviderResult.Valid(promoCodeItem.getProviderId());
                        }
                    }
                    return ProviderSource.ProviderResult.InvalidProvider.INSTANCE;
                } else if (x1.m.b.i.a(it, Optional.None.INSTANCE)) {
                    // Without a fetched config, every promo code is reported invalid.
                    return ProviderSource.ProviderResult.InvalidProvider.INSTANCE;
                } else {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
            }
        });
        x1.m.b.i.c(observable, "_configStream.map {\n    …        }\n        }\n    }");
        return observable;
    }

    @Override
    public boolean isAvailable() {
        // Reads synchronously without waiting for configStream. It returns the activated value or,
        // before activation, the true default registered in the constructor.
        return this.firebaseRemoteConfig.getBoolean("androidSSLPinningEnabled");
    }

    @Override
    public Observable<List<Provider>> observeCountryList() {
        Observable observable = this.configStream.map(new Function() {
            @Override
            public Object apply(Object o) {
                Gson gson;
                boolean strictEnabled;
                ILogger logger;
                String tag;
                Optional it = (Optional) o;
                x1.m.b.i.d(it, "it");
                if (it instanceof Optional.Some) {
                    FirebaseRemoteConfigSource firebaseRemoteConfigSource = FirebaseRemoteConfigSource.this;
                    FirebaseRemoteConfig config = (FirebaseRemoteConfig) ((Optional.Some) it).value;
                    Objects.requireNonNull(firebaseRemoteConfigSource);
                    String raw = config.getString("providers");
                    x1.m.b.i.c(raw, "config.getString(REMOTE_CONFIG_PROVIDERS)");
                    try {
                        gson = firebaseRemoteConfigSource.gson;
                        Object parsed = gson.fromJson(raw, ProviderItem[].class);
                        x1.m.b.i.c(parsed, "gson.fromJson(raw, Array…roviderItem>::class.java)");
                        ArrayList arrayList = new ArrayList();
                        // Keeps only items whose category is "leaseOrFleet", in array order, and
                        // then maps each to its provider. For example, items with categories
                        // leaseOrFleet, other, leaseOrFleet yield the providers of the first and
                        // third.
                        for (Object obj : (Object[]) parsed) {
                            if (x1.m.b.i.a(((ProviderItem) obj).getCategory(), "leaseOrFleet")) {
                                arrayList.add(obj);
                            }
                        }
                        // The initial capacity is the filtered list's size, because that list is a
                        // Collection.
                        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                        Iterator it2 = arrayList.iterator();
                        while (it2.hasNext()) {
                            arrayList2.add(((ProviderItem) it2.next()).getProvider());
                        }
                        return arrayList2;
                    } catch (IllegalStateException | JsonParseException e) {
                        strictEnabled = firebaseRemoteConfigSource.strictEnabled;
                        if (strictEnabled) {
                            logger = firebaseRemoteConfigSource.logger;
                            tag = FirebaseRemoteConfigSource.this.tag;
                            logger.warnWithThrowable(tag, "parseLeaseOrFleetProviders", e);
                        }
                        return CollectionsKt.emptyList();
                    }
                } else if (x1.m.b.i.a(it, Optional.None.INSTANCE)) {
                    return CollectionsKt.emptyList();
                } else {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
            }
        });
        x1.m.b.i.c(observable, "_configStream.map {\n    … listOf()\n        }\n    }");
        return observable;
    }

    @Override
    public Observable<UpdateState> observeUpdate() {
        Observable observable = this.configStream.map(new Function() {
            @Override
            public Object apply(Object o) {
                SharedPreferences sharedPreferences;
                Optional it = (Optional) o;
                x1.m.b.i.d(it, "it");
                if (it instanceof Optional.Some) {
                    FirebaseRemoteConfigSource firebaseRemoteConfigSource = FirebaseRemoteConfigSource.this;
                    FirebaseRemoteConfig config = (FirebaseRemoteConfig) ((Optional.Some) it).value;
                    Objects.requireNonNull(firebaseRemoteConfigSource);
                    boolean forceUpdate = config.getBoolean("androidAppForceUpdate");
                    // A missing key reads as 0, which offers no update to any installed version
                    // code of 0 or more.
                    int latestVersionCode = (int) config.getLong("androidLatestAppVersionCode");
                    int currentVersionCode = 0;
                    try {
                        // If the package lookup fails, currentVersionCode stays 0, so any positive
                        // latest version counts as an update.
                        currentVersionCode = firebaseRemoteConfigSource.context.getPackageManager().getPackageInfo(firebaseRemoteConfigSource.context.getPackageName(), 0).versionCode;
                    } catch (PackageManager.NameNotFoundException ignored) {
                    }
                    sharedPreferences = firebaseRemoteConfigSource.appPrefs;
                    int skippedVersionCode = sharedPreferences.getInt("com.brinobex.businessapp.key.skipped_app_version", 0);
                    // Example: latest 42, installed 40, not forced and skipped 0 gives mayUpdate,
                    // so 42 is saved as skipped and Show(false) is returned. The next emission or
                    // subscriber then sees skipped 42 and gets NoUpdate. With force on, Show(true)
                    // is returned every time and the preference is left alone.
                    boolean updateAvailable = latestVersionCode > currentVersionCode;
                    boolean mustUpdate = updateAvailable && forceUpdate;
                    // An optional update is offered only once per version.
                    boolean mayUpdate = updateAvailable && !forceUpdate && latestVersionCode > skippedVersionCode;
                    if (mustUpdate) {
                        // forceUpdate is always true on this path, so this is Show(true).
                        return new UpdateState.Show(forceUpdate);
                    }
                    if (!mayUpdate) {
                        return UpdateState.NoUpdate.INSTANCE;
                    }
                    SharedPreferences prefs = firebaseRemoteConfigSource.appPrefs;
                    x1.m.b.i.d(prefs, "$this$put");
                    x1.m.b.i.d("com.brinobex.businessapp.key.skipped_app_version", "key");
                    // The write happens inside map, so it runs for each subscription that receives
                    // the replayed config, and the first one to see the new version uses up the
                    // one-time offer. apply() commits asynchronously.
                    prefs.edit().putInt("com.brinobex.businessapp.key.skipped_app_version", latestVersionCode).apply();
                    return new UpdateState.Show(false);
                } else if (x1.m.b.i.a(it, Optional.None.INSTANCE)) {
                    return UpdateState.NoUpdate.INSTANCE;
                } else {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
            }
        });
        x1.m.b.i.c(observable, "_configStream.map {\n    …Update.No\n        }\n    }");
        return observable;
    }

    @Override
    public Observable<Integer> observeMinVersion() {
        // Emits the feedbackDaysSinceLastPrompt value, or 60 after a failed fetch.
        Observable observable = this.configStream.map(FeedbackDaysMapper.INSTANCE);
        x1.m.b.i.c(observable, "_configStream.map {\n    …ST_PROMPT\n        }\n    }");
        return observable;
    }

    @Override
    public Observable<Integer> observeMaxVersion() {
        // Emits the feedbackSessionsBeforePrompt value, or 5 after a failed fetch.
        Observable observable = this.configStream.map(FeedbackSessionsMapper.INSTANCE);
        x1.m.b.i.c(observable, "_configStream.map {\n    …RE_PROMPT\n        }\n    }");
        return observable;
    }
}
