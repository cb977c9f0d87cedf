/*
 * Common base for the app's activities. When isEvChargingApp holds, it picks a style from the
 * current provider state before the window is built, subscribes to later state changes, reports
 * each resumed screen, and can restart navigation from the home screen. It makes startActivity and
 * startActivityForResult skip null intents and log unresolvable ones instead of throwing. It also
 * replays finish animations that were passed as intent extras. The state store obtained in
 * onCreate is shared with ProviderThemeObserver, which reads the last tracked screen from it. The
 * subscription lives in disposables until onDestroy.
 */
package app.ui.observers;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.TaskStackBuilder;
import androidx.fragment.app.Fragment;

import com.brinobex.businessapp.R;
import com.brinobex.dev.ILogger;
import com.brinobex.presentation.mobile.activity.ChargeCardListActivity;
import com.brinobex.presentation.mobile.activity.MainActivity;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

import kotlin.NoWhenBranchMatchedException;

import app.di.activity.ComponentProvider;
import app.di.activity2.FinalScopeBase4;
import app.di.builders.ActivityBuilders;
import app.di.component.ComponentBuilder;
import app.ext.common.CommonExtensionsKt;
import app.load.response.ErrorFactory;
import app.load.response.Logger;
import app.load.response.StrictFlags;
import app.ui.action.ActionState;
import app.user.state.UserStateStore;

public abstract class BaseThemedActivity extends AppCompatActivity {

    public static final int DEFAULT_REQUEST_CODE = 0;

    static {
        // lets vector drawables be loaded from resources on older platforms
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public final boolean debugMode = StrictFlags.enabled;
    public final ILogger logger = CommonExtensionsKt.logger;
    /**
     * This is the class name plus the identity hash in hex; for example, a hash of 255 gives
     * "MainActivity@ff", so log lines from two instances of one screen can be told apart.
     */
    public final String logTag = getClass().getSimpleName() + '@' + Integer.toHexString(hashCode());

    public final ErrorFactory messageFormatter = CommonExtensionsKt.remoteConfig;
    public final Logger errorLogger = CommonExtensionsKt.appPrefs;

    /**
     * This is set only in onCreate, when the app check passes and shouldApplyTheme is true, and
     * otherwise stays null; that is why onResume checks it and ProviderThemeObserver catches
     * NullPointerException.
     */
    public UserStateStore themeProvider;
    /**
     * This holds the theme subscription, and onDestroy clears it so state changes stop reaching
     * this activity.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Subclasses return false to keep their manifest theme and skip the state subscription
     * entirely.
     */
    public boolean shouldApplyTheme() {
        return true;
    }

    /**
     * It returns a fresh builder from the provider mapped to the fragment class; an unmapped class
     * throws UnsupportedOperationException rather than returning null.
     */
    public final ComponentBuilder createFragmentBuilder(Map<Class<? extends Fragment>, ? extends Provider<ComponentBuilder>> builderMap,
                                                        Class<? extends Fragment> fragmentClass) {
        if (!builderMap.containsKey(fragmentClass)) {
            throw new UnsupportedOperationException("builder not found " + fragmentClass);
        }
        return builderMap.get(fragmentClass).get();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This whole block runs before super.onCreate so that setTheme takes effect when the
        // window and decor are created.
        if (CommonExtensionsKt.isEvChargingApp(this) && shouldApplyTheme()) {
            ActivityBuilders application = (ActivityBuilders) getApplication();
            // The application must be an ActivityBuilders, and the builder it returns must be a
            // ComponentProvider.Builder; otherwise this fails with ClassCastException.
            ComponentProvider.Builder component = (ComponentProvider.Builder) application.activityBuilder(BaseThemedActivity.class);
            ComponentProvider provider = (ComponentProvider) component.withModule(new FinalScopeBase4()).build();
            themeProvider = provider.provideComponent();
            ActionState currentTheme = themeProvider.currentState();
            @StyleRes int baseTheme;
            // Each of the eight states maps to one style; any other value throws
            // NoWhenBranchMatchedException instead of falling back to a default theme.
            if (Objects.equals(currentTheme, ActionState.IdleAction.INSTANCE)) {
                baseTheme = R.style.NewMotionTheme;
            } else if (Objects.equals(currentTheme, ActionState.BusyAction.INSTANCE)) {
                baseTheme = R.style.AthlonTheme;
            } else if (Objects.equals(currentTheme, ActionState.HiddenAction.INSTANCE)) {
                baseTheme = R.style.UtaTheme;
            } else if (Objects.equals(currentTheme, ActionState.GrantedAction.INSTANCE)) {
                baseTheme = R.style.TotalTheme;
            } else if (Objects.equals(currentTheme, ActionState.AvailableAction.INSTANCE)) {
                baseTheme = R.style.ArvalTheme;
            } else if (Objects.equals(currentTheme, ActionState.CancelledAction.INSTANCE)) {
                baseTheme = R.style.FordTheme;
            } else if (Objects.equals(currentTheme, ActionState.FailedAction.INSTANCE)) {
                baseTheme = R.style.SonnenTheme;
            } else {
                if (!Objects.equals(currentTheme, ActionState.DeniedAction.INSTANCE)) {
                    throw new NoWhenBranchMatchedException();
                }
                baseTheme = R.style.Leaseplan;
            }
            setTheme(baseTheme);
            UserStateStore userStateStore = this.themeProvider;
            if (userStateStore != null) {
                Observable<ActionState> observable = userStateStore.observeState();
                // The observer is both the subscriber and a disposable, so adding it to
                // disposables lets onDestroy cancel the subscription.
                final ProviderThemeObserver observer = new ProviderThemeObserver(this);
                observable.subscribe(observer);
                disposables.add(observer);
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear disposes the held subscriptions but leaves the container usable.
        disposables.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (CommonExtensionsKt.isEvChargingApp(this)) {
            UserStateStore userStateStore = this.themeProvider;
            if (userStateStore != null) {
                // The full class name is recorded because ProviderThemeObserver turns the store's
                // last screen name back into a class with Class.forName.
                userStateStore.trackScreen(getClass().getName());
            }
        }
    }

    /**
     * With openLanleVia the main screen sits beneath the card list so Back leads there;
     * otherwise the task is cleared and the main screen opened fresh.
     */
    public void openHome(boolean openLanleVia) {
        // Outside the charging app this does nothing, and the current activity is not finished.
        if (CommonExtensionsKt.isEvChargingApp(this)) {
            if (openLanleVia) {
                Intent intent = ChargeCardListActivity.createIntent(this);
                TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
                stackBuilder.addNextIntentWithParentStack(new Intent(this, MainActivity.class));
                stackBuilder.addNextIntent(intent);
                stackBuilder.startActivities();
                return;
            }
            Intent intent2 = new Intent(this, MainActivity.class);
            // CLEAR_TASK takes effect only together with NEW_TASK; together they empty the task
            // before the main screen starts.
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent2);
            finish();
        }
    }

    @Override
    public void startActivity(Intent intent) {
        // A null intent is dropped silently; an intent no activity can handle is formatted and
        // sent to the error logger instead of crashing.
        if (intent == null) {
            return;
        }
        try {
            super.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            errorLogger.error(messageFormatter.unsupported("startActivityForResult activity=%s could not resolve intent=%s", getClass().getName(), intent));
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        if (intent == null) {
            return;
        }
        try {
            super.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            // This uses the same handling and message text as startActivity.
            this.errorLogger.error(this.messageFormatter.unsupported("startActivityForResult activity=%s could not resolve intent=%s", this.getClass().getName(), intent));
        }
    }

    @Override
    public void finish() {
        super.finish();
        if (CommonExtensionsKt.isEvChargingApp(this)) {
            Intent intent = getIntent();
            // The override runs after super.finish and only when both extras are present, so the 0
            // defaults are never read.
            if (intent.hasExtra("extra.finish_enter_anim") && intent.hasExtra("extra.finish_exit_anim")) {
                overridePendingTransition(intent.getIntExtra("extra.finish_enter_anim", 0), intent.getIntExtra("extra.finish_exit_anim", 0));
            }
        }
    }
}
