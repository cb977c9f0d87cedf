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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every observe method maps the one configStream. Each emits once per published config result: a
 * value read from the config on Some, and a fixed fallback on None.
 */
public final class FirebaseRemoteConfigSource implements ProviderSource {
    public final Context context;
    public final SharedPreferences appPrefs;
    public final g.i.e.u.g_2 firebaseRemoteConfig;
    public final g.i.f.k gson;
    public final boolean strictEnabled;
    public final ILogger logger;
    public final String tag;
    /**
     * Filled only from the fetch callback at the end of the constructor, with Some(config) on
     * success or None otherwise.
     */
    public final g.j.b.b<Optional<g.i.e.u.g_2>> configStream;

    public FirebaseRemoteConfigSource(Context appContext, SharedPreferences appPrefs, g.i.e.u.g_2 firebaseRemoteConfig, g.i.f.k gson) {
        x1.m.b.i.d(appContext, "appContext");
        x1.m.b.i.d(appPrefs, "appPrefs");
        x1.m.b.i.d(firebaseRemoteConfig, "firebaseRemoteConfig");
        x1.m.b.i.d(gson, "gson");
        this.context = appContext;
        this.appPrefs = appPrefs;
        this.firebaseRemoteConfig = firebaseRemoteConfig;
        this.gson = gson;
        // Read once here, so later changes to StrictFlags.enabled do not affect this instance.
        this.strictEnabled = StrictFlags.enabled;
        this.logger = CommonExtensionsKt.logger;
        this.tag = "RemoteConfigFromFirebase";
        g.j.b.b<Optional<g.i.e.u.g_2>> create = new g.j.b.b<>();
        x1.m.b.i.c(create, "BehaviorRelay.create<Opt…<FirebaseRemoteConfig>>()");
        this.configStream = create;
        g.i.e.u.l.b settingsBuilder = new g.i.e.u.l.b();
        g.i.e.u.l settings = new g.i.e.u.l(settingsBuilder, null);
        x1.m.b.i.c(settings, "FirebaseRemoteConfigSett\u2026er()\n            .build()");
        g.i.a.b.f.l.s(firebaseRemoteConfig.b, new g.i.e.u.f(firebaseRemoteConfig, settings));
        // Local defaults, used until remote values have been fetched and activated.
        Map defaultMap = x1.i.f.d(new x1.c[]{new x1.c("feedbackSessionsBeforePrompt", 5), new x1.c("feedbackDaysSinceLastPrompt", 60), new x1.c("androidSSLPinningEnabled", Boolean.TRUE)});
        // Every default is stored as a string, e.g. 60 becomes "60" and Boolean.TRUE becomes
        // "true". Byte arrays are decoded with the platform default charset.
        Objects.requireNonNull(firebaseRemoteConfig);
        final HashMap defaults = new HashMap();
        for (Map.Entry entry : (Set<Map.Entry>) defaultMap.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof byte[]) {
                defaults.put((String) entry.getKey(), new String((byte[]) value));
            } else {
                defaults.put((String) entry.getKey(), value.toString());
            }
        }
        try {
            g.i.e.u.q.f.b builder = g.i.e.u.q.f.b();
            builder.a = new JSONObject(defaults);
            g.i.e.u.q.f configValues = builder.a();
            firebaseRemoteConfig.e.c(configValues).r(g.i.e.u.a.a);
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            g.i.a.b.f.l.S0(null);
        }
        final g.i.e.u.g_2 remoteConfig = this.firebaseRemoteConfig;
        g.i.e.u.q.k fetchHandler = remoteConfig.f;
        long fetchInterval = fetchHandler.g_4.a.getLong("minimum_fetch_interval_in_seconds", g.i.e.u.q.k.i);
        // Developer mode overrides the stored minimum fetch interval with 0.
        if (fetchHandler.g_4.a.getBoolean("is_developer_mode_enabled", false)) {
            fetchInterval = 0;
        }
        // Publishes the config once fetching and activating it has completed, or None if that failed.
        fetchHandler.e.b().k(fetchHandler.c, new g.i.e.u.q.g_2(fetchHandler, fetchInterval)).r(g.i.e.u.e.a).s(remoteConfig.b, new g.i.e.u.c(remoteConfig)).b(new g.i.a.b.s.f<Boolean>() {
            @Override
            public final void onComplete(g.i.a.b.s.l<Boolean> task2) {
                g.j.b.b observableRelay;
                x1.m.b.i.d(task2, "task");
                observableRelay = FirebaseRemoteConfigSource.this.configStream;
                observableRelay.accept(task2.q() ? new Optional.Some(remoteConfig) : Optional.None.INSTANCE);
            }
        });
    }

    @Override
    public Observable<ProviderSource.ProviderResult> observeProvider(final String promoCode) {
        x1.m.b.i.d(promoCode, "promoCode");
        Observable observable = this.configStream.M(new v1.c.h0.k() {
            @Override
            public Object apply(Object o) {
                g.i.f.k gson;
                boolean strictEnabled;
                ILogger logger;
                String tag;
                Optional it = (Optional) o;
                x1.m.b.i.d(it, "it");
                if (it instanceof Optional.Some) {
                    FirebaseRemoteConfigSource firebaseRemoteConfigSource = FirebaseRemoteConfigSource.this;
                    g.i.e.u.g_2 config = (g.i.e.u.g_2) ((Optional.Some) it).value;
                    Objects.requireNonNull(firebaseRemoteConfigSource);
                    String raw = config.c("companyCodes");
                    x1.m.b.i.c(raw, "config.getString(REMOTE_CONFIG_COMPANY_CODES)");
                    Iterable items;
                    try {
                        gson = firebaseRemoteConfigSource.gson;
                        Object parsed = gson.b(raw, PromoCodeItem[].class);
                        x1.m.b.i.c(parsed, "gson.fromJson(raw, Array…omoCodeItem>::class.java)");
                        items = v1.c.l0.a.Z((PromoCodeItem[]) parsed);
                    } catch (IllegalStateException e) {
                        strictEnabled = firebaseRemoteConfigSource.strictEnabled;
                        if (strictEnabled) {
                            logger = firebaseRemoteConfigSource.logger;
                            tag = FirebaseRemoteConfigSource.this.tag;
                            logger.warnWithThrowable(tag, "parsePromoCodes", e);
                        }
                        items = x1.i.n.a_5;
                    }
                    for (Object obj : items) {
                        if (x1.m.b.i.a(((PromoCodeItem) obj).getCompanyCode(), promoCode)) {
                            PromoCodeItem promoCodeItem = (PromoCodeItem) obj;
                            return new ProviderSource.ProviderResult.ValidProvider(promoCodeItem.getProviderId());
                        }
                    }
                    return ProviderSource.ProviderResult.InvalidProvider.INSTANCE;
                } else if (x1.m.b.i.a(it, Optional.None.INSTANCE)) {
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
        return this.firebaseRemoteConfig.a("androidSSLPinningEnabled");
    }

    @Override
    public Observable<List<Provider>> observeCountryList() {
        Observable observable = this.configStream.M(new v1.c.h0.k() {
            @Override
            public Object apply(Object o) {
                g.i.f.k gson;
                boolean strictEnabled;
                ILogger logger;
                String tag;
                Optional it = (Optional) o;
                x1.m.b.i.d(it, "it");
                if (it instanceof Optional.Some) {
                    FirebaseRemoteConfigSource firebaseRemoteConfigSource = FirebaseRemoteConfigSource.this;
                    g.i.e.u.g_2 config = (g.i.e.u.g_2) ((Optional.Some) it).value;
                    Objects.requireNonNull(firebaseRemoteConfigSource);
                    String raw = config.c("providers");
                    x1.m.b.i.c(raw, "config.getString(REMOTE_CONFIG_PROVIDERS)");
                    try {
                        gson = firebaseRemoteConfigSource.gson;
                        Object parsed = gson.b(raw, ProviderItem[].class);
                        x1.m.b.i.c(parsed, "gson.fromJson(raw, Array…roviderItem>::class.java)");
                        ArrayList arrayList = new ArrayList();
                        for (Object obj : (Object[]) parsed) {
                            if (x1.m.b.i.a(((ProviderItem) obj).getCategory(), "leaseOrFleet")) {
                                arrayList.add(obj);
                            }
                        }
                        ArrayList arrayList2 = new ArrayList(x1.i.i.h(arrayList, 10));
                        Iterator it2 = arrayList.iterator();
                        while (it2.hasNext()) {
                            arrayList2.add(((ProviderItem) it2.next()).getProvider());
                        }
                        return arrayList2;
                    } catch (IllegalStateException e) {
                        strictEnabled = firebaseRemoteConfigSource.strictEnabled;
                        if (strictEnabled) {
                            logger = firebaseRemoteConfigSource.logger;
                            tag = FirebaseRemoteConfigSource.this.tag;
                            logger.warnWithThrowable(tag, "parseLeaseOrFleetProviders", e);
                        }
                        return x1.i.n.a_5;
                    }
                } else if (x1.m.b.i.a(it, Optional.None.INSTANCE)) {
                    return x1.i.n.a_5;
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
        Observable observable = this.configStream.M(new v1.c.h0.k() {
            @Override
            public Object apply(Object o) {
                SharedPreferences sharedPreferences;
                Optional it = (Optional) o;
                x1.m.b.i.d(it, "it");
                if (it instanceof Optional.Some) {
                    FirebaseRemoteConfigSource firebaseRemoteConfigSource = FirebaseRemoteConfigSource.this;
                    g.i.e.u.g_2 config = (g.i.e.u.g_2) ((Optional.Some) it).value;
                    Objects.requireNonNull(firebaseRemoteConfigSource);
                    boolean forceUpdate = config.a("androidAppForceUpdate");
                    int latestVersionCode = (int) config.b("androidLatestAppVersionCode");
                    int currentVersionCode = 0;
                    try {
                        // If the package is not found, the current version stays 0, so any latest
                        // version above 0 counts as an update.
                        currentVersionCode = firebaseRemoteConfigSource.context.getPackageManager().getPackageInfo(firebaseRemoteConfigSource.context.getPackageName(), 0).versionCode;
                    } catch (PackageManager.NameNotFoundException ignored) {
                    }
                    sharedPreferences = firebaseRemoteConfigSource.appPrefs;
                    int skippedVersionCode = sharedPreferences.getInt("com.brinobex.businessapp.key.skipped_app_version", 0);
                    boolean updateAvailable = latestVersionCode > currentVersionCode;
                    boolean mustUpdate = updateAvailable && forceUpdate;
                    // An optional update is offered only once per version.
                    boolean mayUpdate = updateAvailable && !forceUpdate && latestVersionCode > skippedVersionCode;
                    if (mustUpdate) {
                        return new UpdateState.ShowUpdate(forceUpdate);
                    }
                    if (!mayUpdate) {
                        return UpdateState.NoUpdate.INSTANCE;
                    }
                    // The skipped version is stored before returning, so the same optional update
                    // is not offered again. apply() writes in the background.
                    SharedPreferences prefs = firebaseRemoteConfigSource.appPrefs;
                    x1.m.b.i.d(prefs, "$this$put");
                    x1.m.b.i.d("com.brinobex.businessapp.key.skipped_app_version", "key");
                    prefs.edit().putInt("com.brinobex.businessapp.key.skipped_app_version", latestVersionCode).apply();
                    return new UpdateState.ShowUpdate(false);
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
        Observable observable = this.configStream.M(FeedbackDaysMapper.INSTANCE);
        x1.m.b.i.c(observable, "_configStream.map {\n    …ST_PROMPT\n        }\n    }");
        return observable;
    }

    @Override
    public Observable<Integer> observeMaxVersion() {
        Observable observable = this.configStream.M(FeedbackSessionsMapper.INSTANCE);
        x1.m.b.i.c(observable, "_configStream.map {\n    …RE_PROMPT\n        }\n    }");
        return observable;
    }
}
