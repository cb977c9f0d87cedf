/*
 * Drives the vehicle-setup activity by swapping three tagged fragments in one container: the model
 * list ("tag_list"), the explained screen ("tag_explained") and the model detail ("tag_detail").
 * Each stream method sets the title, reuses the fragment already attached under its tag or puts a
 * new one into the container, and returns that fragment's presenterSubject. The boolean queries
 * report which fragments are attached and whether a saved state was given. The activity finishes
 * either with no result set or with the chosen model added to its launch intent.
 */
package app.charging.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.addbankaccount.AddVehicleExplainedFragment;
import app.addbankaccount.ModelDetailFragment;
import app.addbankaccount.ModelListFragment;
import app.presentation.ConnectorListView;
import app.presentation.ConnectorView;
import app.presentation.ReportsView;
import app.presentation.ScrollView2;
import app.ui.binding.ContainerBinding;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.activity.SetupVehicleActivity;

import io.reactivex.Observable;

import kotlin.Unit;

public final class VehicleSetupNavigator implements ConnectorView {
    public final Long vehicleId;
    public final ContainerBinding binding;
    public final Bundle savedState;
    public final SetupVehicleActivity activity;

    @Override
    public boolean isEnabled() {
        boolean result;
        // True only when the activity was given a saved Bundle, as happens after the activity is
        // recreated.
        if (this.savedState != null) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public boolean hasPermission() {
        boolean result;
        // The lookup is by tag only, and the cast throws ClassCastException if a fragment of
        // another type holds the tag.
        if ((ModelListFragment)this.fragmentManager().findFragmentByTag("tag_list") != null) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public boolean isReady() {
        boolean result;
        if (this.findDetailFragment() != null) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public boolean isCharging() {
        boolean result;
        if ((AddVehicleExplainedFragment)this.fragmentManager().findFragmentByTag("tag_explained") != null) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    public final FragmentManager fragmentManager() {
        FragmentManager manager = this.activity.getSupportFragmentManager();
        x1.m.b.i.c(manager, "activity.supportFragmentManager");
        return manager;
    }

    /**
     * Replaces whatever the container holds with the fragment under its tag, so later lookups by
     * tag find it. When split is true the transaction goes on the back stack, so Back restores the
     * previous fragment.
     */
    public final void showFragment(Fragment fragment, String tag, boolean split) {
        FragmentTransaction transaction = this.fragmentManager().beginTransaction();
        FrameLayout container = this.binding.container;
        x1.m.b.i.c(container, "binding.fragmentContainer");
        transaction.replace(container.getId(), fragment, tag);
        x1.m.b.i.c(transaction, "fragmentManager.beginTra\u2026tainer.id, fragment, tag)");
        if (split) {
            transaction.addToBackStack((String)null);
        }

        // commit() is asynchronous, so findFragmentByTag may not see the new fragment until the
        // transaction has executed.
        transaction.commit();
    }

    public final ModelDetailFragment findDetailFragment() {
        FragmentManager manager = this.fragmentManager();
        return (ModelDetailFragment)manager.findFragmentByTag("tag_detail");
    }

    @Override
    public Observable<ConnectorListView> connectorEvents() {
        this.activity.setTitle(R.string.select_vehicle_model);
        // Reusing an attached fragment avoids adding a second copy, for example when the fragment
        // manager has already restored the fragment after recreation.
        ModelListFragment fragment = (ModelListFragment)this.fragmentManager().findFragmentByTag("tag_list");
        if (fragment == null) {
            fragment = new ModelListFragment();
            this.showFragment((Fragment)fragment, "tag_list", false);
        }

        Observable<ConnectorListView> stream = fragment.presenterSubject;
        x1.m.b.i.c(stream, "fragment.viewStream()");
        return stream;
    }

    @Override
    public Observable<ScrollView2> statusUpdates() {
        this.activity.setTitle(R.string.select_vehicle_model);
        AddVehicleExplainedFragment fragment = (AddVehicleExplainedFragment)this.fragmentManager().findFragmentByTag("tag_explained");
        if (fragment == null) {
            fragment = new AddVehicleExplainedFragment();
            this.showFragment((Fragment)fragment, "tag_explained", false);
        }

        Observable<ScrollView2> stream = fragment.presenterSubject;
        x1.m.b.i.c(stream, "fragment.viewStream()");
        return stream;
    }

    @Override
    public Observable<ReportsView> setFilters(boolean addToBackStack, boolean isNewVehicle) {
        int titleRes;
        // A new vehicle gets the select_vehicle_model title and an existing one gets
        // edit_vehicle_header.
        if (isNewVehicle) {
            titleRes = R.string.select_vehicle_model;
        } else {
            titleRes = R.string.edit_vehicle_header;
        }

        this.activity.setTitle(titleRes);
        ModelDetailFragment fragment = this.findDetailFragment();
        if (fragment == null) {
            fragment = new ModelDetailFragment();
            // Only the detail screen can go on the back stack, as chosen by addToBackStack; the
            // list and explained screens always pass false.
            this.showFragment((Fragment)fragment, "tag_detail", addToBackStack);
        }

        Observable<ReportsView> stream = fragment.presenterSubject;
        x1.m.b.i.c(stream, "fragment.viewStream()");
        return stream;
    }

    @Override
    public Observable<Unit> onRetry() {
        // Requires the detail fragment to be attached, so setFilters must have run before this;
        // the detail fragment's saveClicks relay is returned.
        ModelDetailFragment fragment = this.findDetailFragment();
        x1.m.b.i.b(fragment);
        PublishRelay<Unit> saveClicks = fragment.saveClicks;
        x1.m.b.i.c(saveClicks, "existingDetailFragment()!!.saveClickStream()");
        return saveClicks;
    }

    @Override
    public void clearSelection() {
        // Finishes without setting a result, so the caller gets RESULT_CANCELED unless a result
        // was set earlier.
        this.activity.finish();
    }

    @Override
    public void showNotice(String chargerName, int connectorType) {
        Intent intent = this.activity.getIntent();
        // The extras are added to the activity's own launch intent, which is sent back as
        // RESULT_OK (-1) data. chargerName goes under the vehicle-id key and connectorType under
        // the model key.
        intent.putExtra("arg_vehicleId_set_up", chargerName);
        intent.putExtra("arg_vehicle_model", connectorType);
        this.activity.setResult(-1, intent);
        this.activity.finish();
    }

    @Override
    public Long getDurationMs() {
        // Returns the vehicle id given at construction, which may be null.
        return this.vehicleId;
    }

    public VehicleSetupNavigator(SetupVehicleActivity activity, ContainerBinding binding, Bundle savedState, Long vehicleId) {
        x1.m.b.i.d(activity, "activity");
        x1.m.b.i.d(binding, "binding");
        this.activity = activity;
        this.binding = binding;
        this.savedState = savedState;
        this.vehicleId = vehicleId;
    }
}
