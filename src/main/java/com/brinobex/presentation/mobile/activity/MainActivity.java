/*
 * Home screen that hosts bottom-tab navigation and routes the charging, session and location
 * callbacks it implements. onCreate builds an injection module from this activity, its binding,
 * the saved state and the activityResults relay, then injects the fields. On a fresh start it
 * hands an optional charge point to homeNavigator, and it ties navigation changes to screen
 * tracking and status-bar color. Callback methods start other activities; those started for a
 * result use request codes 106, 110, 111 and 1001, which onActivityResult handles through the
 * bound HomePresenter or, when none is bound, through resultHandler. onDestroy tears down what
 * onCreate attached.
 */
package com.brinobex.presentation.mobile.activity;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.common.api.Status;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;

import app.core.analytics.Analytics;
import app.charging.events.ChargeNavTarget;
import app.di.activity.MainInjector;
import app.di.subcomponents.ViewModelComponent;
import app.di.builders.ActivityBuilders;
import app.di.builders.FragmentBuilders;
import app.di.component.ComponentBuilder;
import app.di.component.ModuleBuilder;
import app.mvp.presenter.PresenterRegistry;
import app.mvp.presenter.binding.ViewPresenterBinding;
import app.di.activity2.MainActivityHolder;
import app.viewmodel.factory.MapViewModelFactory;
import app.account.ToggleController;
import app.account.PermissionStream;
import app.time.duration.AvaId;
import app.time.duration.EvseId;
import app.time.duration.SessionId;
import app.charging.session.Coordinate;
import app.charging.session.Permission;
import app.optional.Optional;
import app.charging.model.LocationIdSource;
import app.core.presentation.helper.LocationHelper;
import app.charging.model.ThemeAttributeResolver;
import app.core.presentation.home.AddAccountResultConsumer;
import app.core.presentation.home.ChargeTokenResultConsumer;
import app.charging2.HomePresenter;
import app.charging2.ChargeStatusContract;
import app.vehicle.filter.ErrorPresenter;
import app.presentation.ToolbarView;
import app.core.presentation.presenter.HomePresenterFactory;
import app.core.presentation.presenter.permission.PermissionView;
import app.onboarding.ActivityResult;
import app.ui.observers.BaseThemedActivity;
import app.main.ui.common.statusbar.StatusBarController;
import app.charging.Acknowledgeable;
import app.charging.ChargeCallbacks;
import app.charging.ChargeSessionView;
import app.charging.ChargeStatusView;
import app.charging.LocationSessionControlRouter;
import app.charging.SessionListener;
import app.charging.callback.ChargeActivityCallbacks;
import app.business.details.SearchViewModel;
import app.error2.ScreenTracker;
import app.ext.common.CommonExtensionsKt;
import app.ui.binding.BottomNavBinding;

import java.util.Map;
import java.util.Objects;

import kotlin.Unit;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import io.reactivex.Single;


public class MainActivity extends BaseThemedActivity
implements FragmentBuilders, ChargeCallbacks, ChargeSessionView, ChargeStatusView, Acknowledgeable,
    LocationSessionControlRouter, SessionListener
{
    public static final int INITIAL_TAB;
    /**
     * Provided by the injection in onCreate. fragmentBuilder looks up entries in it by fragment
     * class.
     */
    public Map<Class<? extends Fragment>, javax.inject.Provider<ComponentBuilder>> fragmentInjectors;
    public HomePresenterFactory homePresenterFactory;
    public ToolbarView statusView;
    public ViewPresenterBinding homeBinding;
    public ChargeActivityCallbacks resultHandler;
    public ErrorPresenter sessionComponent;
    public ToggleController analyticsTracker;
    public LocationHelper locationHelper;
    public LocationIdSource homeNavigator;
    public MapViewModelFactory viewModelFactory;
    public SearchViewModel searchViewModel;
    public Analytics analytics;
    public ScreenTracker analyticsReporter;
    public BottomNavigationView bottomNavigation;
    /**
     * Holds homeBinding and is attached to the loader manager in onCreate; onDestroy destroys it
     * first.
     */
    public final PresenterRegistry lifecycleDisposables = new PresenterRegistry();
    /**
     * Each result reaching onActivityResult is pushed here before any routing, and the relay is
     * handed to MainActivityHolder in onCreate. As a PublishRelay it replays nothing, so observers
     * only see results that arrive after they subscribe.
     */
    public final PublishRelay<ActivityResult> activityResults = PublishRelay.create();
    public boolean paused = false;

    static {
        INITIAL_TAB = 0;
        // Runs once at class initialisation. If the native library cannot be found,
        // UnsatisfiedLinkError is thrown and the class cannot be used.
        System.loadLibrary("keys");
    }

    @Override
    public void openAddAccount() {
        // Ignored after openHome has set paused; onStart clears the flag again.
        if (paused) return;

        final Intent intent = new Intent(MainActivity.this, AddAccountActivity.class);
        // Request code 110 sends the result to AddAccountResultConsumer in onActivityResult.
        startActivityForResult(intent, 110);
    }

    @Override
    public void routeToLocation(AvaId token) {
        startActivity(DetailLocationActivity.createIntent(MainActivity.this, token));
    }

    @Override
    public void openEvse(EvseId evse_id, ChargeNavTarget evseIntent) {
        final Intent intent = new Intent(MainActivity.this, StartSessionActivity.class);
        // The EVSE id value and the target's route travel as extras under these two keys.
        intent.putExtra("extra.evse", evse_id.value);
        intent.putExtra("extra.analytics_label", evseIntent.route);
        startActivity(intent);
    }

    @Override
    public void openHome(boolean toFilterShow) {
        super.openHome(toFilterShow);
        paused = true;
    }

    @Override
    public void acknowledge() {
        Intent intent = new Intent(this, FiltersActivity.class);
        startActivity(intent);
    }

    @Override
    public void onCancel() {
        Intent intent = new Intent(MainActivity.this, OnBoardingChargeTokenActivity.class);
        // Request code 111. In onActivityResult, a result code of 10 skips the follow-up account
        // check.
        startActivityForResult(intent, 111);
    }

    @Override
    public ComponentBuilder fragmentBuilder(Class<? extends Fragment> fragment) {
        return createFragmentBuilder(fragmentInjectors, fragment);
    }

    @Override
    public void onSessionChanged(SessionId sessionId, EvseId evseId){
        Intent putExtra = new Intent(MainActivity.this, ActiveSessionActivity.class);
        putExtra.putExtra("com.brinobex.businessapp.extra.session_id", sessionId.value);
        putExtra.putExtra("com.brinobex.businessapp.extra.evse_id", evseId.value);
        startActivity(putExtra);
    }

    @Override
    public void onRetry() {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // Builds a "package:" URI from this app's package name so the system details screen opens
        // on this app's settings. Request code 1001 makes onActivityResult re-read the location
        // permission on return.
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivityForResult(intent, 1001);
    }

    @Override
    public void onBarcode(Coordinate coordinate) {
        startActivity(CommonExtensionsKt.buildMapsIntent(null, coordinate));
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent){
        // Published before the presenter check, so relay subscribers see every result, including
        // those consumed or delegated below.
        activityResults.accept(new ActivityResult(i, i2, intent));
        // When no presenter is bound, every code goes to resultHandler, and then to super if
        // resultHandler returns false.
        HomePresenter homePermissionStore = (HomePresenter) homeBinding.presenter;

        if (homePermissionStore != null) {
            switch (i) {
                // 106 is the code onError uses for a Status resolution. Results for 106 and 107
                // stop here and reach only the relay, never resultHandler or super.
                case 106:
                case 107:
                    break;
                case 110: {
                    // Takes the first PermissionState from couldUseTheApp, subscribing on the
                    // presenter's io scheduler and observing on its ui scheduler. An empty stream
                    // becomes an error through firstOrError. The Single is passed with
                    // AddAccountResultConsumer to v1.c.n0.a.f.
                    Single<PermissionStream.PermissionState> accountStatus = homePermissionStore.couldUseTheApp.invoke()
                            .subscribeOn(homePermissionStore.io).firstOrError().observeOn(homePermissionStore.ui);
                    v1.c.n0.a.f(accountStatus, new AddAccountResultConsumer(homePermissionStore, this), null, 2);
                    break;
                }
                case 111:
                    // A result code of 10 skips the lookup. Any other code, including
                    // RESULT_CANCELED (0), runs the same lookup with ChargeTokenResultConsumer.
                    if (i2 != 10) {
                        Single<PermissionStream.PermissionState> accountStatus = homePermissionStore.couldUseTheApp.invoke()
                                .subscribeOn(homePermissionStore.io).firstOrError().observeOn(homePermissionStore.ui);
                        v1.c.n0.a.f(accountStatus, new ChargeTokenResultConsumer(homePermissionStore, this), null, 2);
                    }
                    break;
                case 1001: {
                    PermissionView permissionView = homePermissionStore.permissionView;
                    if (permissionView != null) {
                        Context context = permissionView.getContext();
                        // permissionType is 1, so the chain below resolves to
                        // ACCESS_FINE_LOCATION.
                        int permissionType = Integer.valueOf(1);
                        String permission;
                        if (permissionType != 1) {
                            if (permissionType != 2) {
                                if (permissionType != 3) {
                                    permission = null;
                                } else {
                                    permission = "android.permission.CAMERA";
                                }
                            } else {
                                permission = "android.permission.READ_CONTACTS";
                            }
                        } else {
                            permission = "android.permission.ACCESS_FINE_LOCATION";
                        }
                        // re-check the permission after returning from the app settings screen
                        Permission state = ContextCompat.checkSelfPermission(context, permission) == 0
                                ? new Permission(1, true)
                                : new Permission(1, false);
                        // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the permission
                        // is held, giving Permission(1, true); otherwise Permission(1, false). The
                        // save from permissionRepository is passed with the presenter's
                        // disposables to v1.c.l0.a.b.
                        v1.c.l0.a.b(v1.c.n0.a.d(homePermissionStore.permissionRepository.savePermission(state), null, null, 3),
                                homePermissionStore.disposables);
                    }
                    break;
                }
                default:
                    // Other codes go to resultHandler first; super only sees them when
                    // resultHandler returns false.
                    if (!resultHandler.onActivityResult(i, i2, intent)) {
                        super.onActivityResult(i, i2, intent);
                    }
            }
        } else if (!resultHandler.onActivityResult(i, i2, intent)) {
            super.onActivityResult(i, i2, intent);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        final BottomNavBinding binding = (BottomNavBinding) DataBindingUtil.setContentView(this, R.layout.activity_main);

        // The module needs the binding and saved state, so injection follows setContentView. The
        // ViewModel lookup below needs the injected viewModelFactory, so it must come after
        // inject.
        MainActivityHolder module = new MainActivityHolder(this, binding, savedInstanceState, activityResults);
        ((MainInjector) ((ModuleBuilder) ((ViewModelComponent) ((ActivityBuilders) getApplication())
                .activityBuilder(MainActivity.class)
                .build())
                .getBuilder())
                .withModule(module)
                .build())
                .inject(this);

        searchViewModel = ViewModelProviders.of(this, viewModelFactory).get(SearchViewModel.class);

        if (savedInstanceState == null) {
            // For example, an intent carrying 42 under this extra yields Some(AvaId(42)); without
            // the extra the location is None. This runs only on a fresh start, so recreation does
            // not reapply it.
            final AvaId chargePointId = getIntent().hasExtra("extension_subscription_charge_point_id") ? new AvaId(getIntent().getLongExtra("extension_subscription_charge_point_id", 0L)) : null;

            Optional locationId = chargePointId != null ? new Optional.Some<>(chargePointId) : Optional.None.INSTANCE;

            // Any exception from setLocation is swallowed; it is printed only when debugMode is
            // set.
            try {
                homeNavigator.setLocation(locationId);
            } catch (final Exception e) {
                if (debugMode) {
                    e.printStackTrace();
                }
            }
        }

        lifecycleDisposables.add(homeBinding);
        lifecycleDisposables.attach(getSupportLoaderManager());

        ((ChargeStatusContract) sessionComponent).attachView(statusView);

        NavController f = Navigation.findNavController(this, R.id.nav_host);
        final StatusBarController statusBarController = new StatusBarController(this, binding.getRoot());
        final ThemeAttributeResolver themeAttributeResolver = new ThemeAttributeResolver(this);

        // On each destination change, the four tab ids map to screen names sent to
        // analyticsReporter, and other ids send nothing. For the status bar, more uses
        // side_panel_header_color, map applies a transparent color from status_bar_color, and
        // every other destination gets setColor(-1, false).
        f.addOnDestinationChangedListener(new NavController.OnDestinationChangedListener() {
            @Override
            public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {

                MainActivity activity = MainActivity.this;
                int initialTab = MainActivity.INITIAL_TAB;
                Objects.requireNonNull(activity);
                int destinationId = destination.getId();
                String screenName;
                if (destinationId == R.id.nearby_list) {
                    screenName = "list";
                } else if (destinationId == R.id.favourites) {
                    screenName = "favorites";
                } else if (destinationId == R.id.map) {
                    screenName = "map";
                } else if (destinationId == R.id.more) {
                    screenName = "side_menu";
                } else {
                    screenName = null;
                }

                if (screenName != null) {
                    // For example, navigating to R.id.favourites tracks "favorites" and then sets
                    // the status bar color to -1.
                    activity.analyticsReporter.trackScreen(activity, screenName);
                }

                MainActivity currentActivity = MainActivity.this;
                StatusBarController b2 = statusBarController;
                ThemeAttributeResolver b1 = themeAttributeResolver;
                Objects.requireNonNull(currentActivity);
                int pid = destination.getId();
                if (pid == R.id.more) {
                    b2.setColor(b1.resolveThemeAttribute(R.attr.side_panel_header_color), false);
                } else if (pid == R.id.map) {
                    b2.applyTransparentColor(b1.resolveThemeAttribute(R.attr.status_bar_color));
                } else {
                    b2.setColor(-1, false);
                }
            }
        });

        BottomNavigationView bottomView = this.bottomNavigation;
        // The navigation listener holds the view weakly, so it drops the view once it is gone
        // instead of holding it alive.
        NavigationUI.setupWithNavController(bottomView, f);
    }

    @Override
    public void onDestroy(){
        // Undoes onCreate's attachments in order: the registry is destroyed, the status view is
        // detached, sessionComponent's view-scoped disposables are cleared, and resultHandler is
        // stopped, all before super.onDestroy.
        lifecycleDisposables.destroy();
        ((ChargeStatusContract) sessionComponent).detachView();
        sessionComponent.viewDestroyedDisposables.clear();
        resultHandler.onStop();
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent){
        super.onNewIntent(intent);

        final String query;

        // A null action becomes the empty string, because switching on a null String throws; it
        // then falls to default.
        switch (intent.getAction() != null ? intent.getAction() : "") {
            // Suggestion and history picks are handled the same way: the query extra is pushed
            // into placeSelectRelay.
            case "android.intent.action.ACTION_SUGGESTION": {
                query = intent.getStringExtra("query");
                SearchViewModel viewModel = this.searchViewModel;
                Objects.requireNonNull(viewModel);
                viewModel.placeSelectRelay.accept(query);
                break;
            }
            case "android.intent.action.ACTION_HISTORY": {
                query = intent.getStringExtra("query");
                SearchViewModel viewModel = this.searchViewModel;
                Objects.requireNonNull(viewModel);
                viewModel.placeSelectRelay.accept(query);
                break;
            }
            case "android.intent.action.ACTION_CLEAR_HISTORY":
                // Clearing history carries no data, so Unit is pushed as the signal.
                this.searchViewModel.clearHistoryRelay.accept(Unit.INSTANCE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart(){
        super.onStart();
        // Runs on every start, including return from another activity, and clearing paused lets
        // openAddAccount work again.
        analyticsTracker.reset();
        paused = false;
    }

    @Override
    public void onError(Status status) {
        try {
            PendingIntent resolution = status.getResolution();
            // Only statuses with a resolution are acted on. The resolution is launched with
            // request code 106, which onActivityResult consumes without further routing when a
            // presenter is bound.
            if ((resolution != null ? 1 : 0) != 0) {
                Objects.requireNonNull(resolution, "null reference");
                startIntentSenderForResult(resolution.getIntentSender(), 106, null, 0, 0, 0);
            }
        } catch (IntentSender.SendIntentException e) {
            if (debugMode) {
                // A failed launch is only logged, and only in debugMode; otherwise it is dropped.
                Log.i(logTag, "PendingIntent unable to execute request.");
            }
        }
    }

    @Override
    public void call(String number) {
        startActivity(CommonExtensionsKt.buildDialIntent(number));
    }

    @Override
    public void onFinished() {
        // Opens the charge card list with the intent from ChargeCardListActivity.createIntent.
        startActivity(ChargeCardListActivity.createIntent(MainActivity.this));
    }
}
