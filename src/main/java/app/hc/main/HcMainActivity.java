/*
 * Hosts the home-charger screens. onCreate injects the activity's fields, builds the shared
 * MainViewModel, inflates the layout, wires the bottom navigation to the nav controller and adds
 * the Bluetooth banner once. It then hands login state, selected tab, firmware update and feature
 * flags to observer classes that hold this activity, and asks the store for app update info.
 * Results of the flows it starts come back through onActivityResult, which acts on the view model
 * by request code. Every field is filled in onCreate and is null before it runs.
 */
package app.hc.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.brinobex.businessapp.R;
import com.google.android.play.core.appupdate.AppUpdateManager;

import javax.inject.Inject;

import app.ble.banner.BleStateBannerFragment;
import app.di.FragmentBuilderProvider;
import app.di.activity2.ScopeBaseK;
import app.di.builders.ActivityBuilders;
import app.di.builders.FragmentBuilders;
import app.di.component.ComponentBuilder;
import app.di.subcomponents.PartInjector;
import app.home.chargepoint.viewmodel.MainViewModel;
import app.ui.binding.NavigationBarBinding;
import app.ui.observers.ConnectedActivitiesCounter;

/**
 * Host of the home-charger app: the four tabs (my charge point, sessions, cards, more) under a
 * bottom navigation, with the Bluetooth banner above them. It sends a signed-out user to add an
 * account, starts the activation flow when asked, and shows the firmware update prompt and badge.
 */
public class HcMainActivity extends ConnectedActivitiesCounter implements FragmentBuilders {
    /** Request codes of the flows this activity starts. */
    public static final int REQUEST_ADD_ACCOUNT = 110;
    public static final int REQUEST_ACTIVATE_CHARGE_POINT = 1001;
    public static final int REQUEST_FIRMWARE_UPDATE = 1090;

    /**
     * Filled by injectPart in onCreate and read right after to build viewModel, so it must be set
     * before that line.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Also filled by injection. fragmentBuilder reads it, so a fragment asking for its builder
     * before onCreate injects would get null here.
     */
    @Inject
    public FragmentBuilderProvider fragmentComponentBuilders;

    /**
     * Filled by injection and used once, at the end of onCreate, to ask for app update info.
     */
    @Inject
    public AppUpdateManager appUpdateManager;

    public MainViewModel viewModel;
    public NavigationBarBinding binding;
    public NavController navController;

    /** The firmware update prompt, kept so it is shown once and dismissed when no longer due. */
    public AlertDialog dialog;

    /**
     * Static accessor for code outside the activity. It returns null until onCreate has set the
     * content view.
     */
    public static NavigationBarBinding getBinding(HcMainActivity activity) {
        return activity.binding;
    }

    @Override
    public ComponentBuilder fragmentBuilder(Class<? extends Fragment> fragment) {
        return this.fragmentComponentBuilders.fragmentBuilder(fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first: the view model factory and the fragment builders are read below
        // and by the tab fragments as soon as the layout inflates them.
        PartInjector.Builder injectorBuilder = (PartInjector.Builder) ((ActivityBuilders) getApplication()).activityBuilder(HcMainActivity.class);
        injectorBuilder.withModule(new ScopeBaseK()).build().injectPart(this);

        // Built after injection because the factory comes from it. When the activity is re-created
        // the providers return the stored instance, so the observers below see state kept from
        // before.
        this.viewModel = ViewModelProviders.of(this, this.viewModelFactory).get(MainViewModel.class);

        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_hc_main);
        // Makes the binding's LiveData expressions follow this activity's lifecycle; without it
        // they would not update.
        this.binding.setLifecycleOwner(this);
        // Looked up after setContentView, because the nav host lives in the inflated layout.
        this.navController = Navigation.findNavController(this, R.id.nav_host);
        // Tapping a tab on the bottom bar navigates the controller, and the bar's checked item
        // follows the current destination.
        NavigationUI.setupWithNavController(this.binding.navigation, this.navController);

        // After a re-creation the fragment manager restores the tagged banner itself.
        String bannerTag = BleStateBannerFragment.class.getName();
        if (getSupportFragmentManager().findFragmentByTag(bannerTag) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.banner_container, new BleStateBannerFragment(), bannerTag)
                    .commit();
        }

        // Each observer is tied to this activity as lifecycle owner. It gets values only while the
        // activity is started, is dropped when the activity is destroyed, and receives the latest
        // value again after a re-creation.
        this.viewModel.getLoginState().observe(this, new AddAccountObserver<>(this));
        this.viewModel.getSelectedTab().observe(this, new BottomNavObserver<>(this));
        this.viewModel.firmwareUpdate.observe(this, new FirmwareUpdateObserver<>(this));
        this.viewModel.getShowFeatures().observe(this, new ActivateChargePointObserver<>(this));

        // An app update that is available from the store is offered at once.
        this.appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new AppUpdateSuccessListener<>(this));
    }

    /**
     * Stops the checks made for the charge point connected so far and closes the firmware prompt,
     * so the activation flow starts from a fresh state.
     */
    public void prepareActivation() {
        // Clears the view model's check subscriptions so results for the charge point connected so
        // far stop arriving.
        this.viewModel.getCheckDisposables().clear();
        // The dialog may never have been made or may already be closed; only a visible one is
        // dismissed.
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Logs only in debug mode; the flag, the logger and the tag come from the superclass.
        if (this.debugMode) {
            this.logger.d(this.logTag, "onActivityResult " + requestCode + " " + resultCode);
        }
        // Results are told apart by request code alone, so the three codes above must stay
        // distinct. Any other code is left to super, which has already run.
        switch (requestCode) {
            case REQUEST_ADD_ACCOUNT:
                // The home charger can't be used signed out.
                if (resultCode != Activity.RESULT_OK) {
                    // Any result other than OK, a cancelled flow included, closes this activity.
                    finish();
                }
                break;
            case REQUEST_ACTIVATE_CHARGE_POINT:
                // A successful activation selects the first tab; a cancelled one leaves the tab as
                // it was.
                if (resultCode == Activity.RESULT_OK) {
                    this.viewModel.selectTab(MainViewModel.HcTab.TabFirst.INSTANCE);
                }
                break;
            case REQUEST_FIRMWARE_UPDATE:
                // A finished update changes the charger's version: check again so the badge and
                // the prompt follow.
                if (resultCode == Activity.RESULT_OK) {
                    this.viewModel.startChecks();
                }
                break;
            default:
                break;
        }
    }
}
