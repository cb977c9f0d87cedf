/*
 * Bottom-sheet step of a charge-point Bluetooth connection flow. One button press either asks the
 * system to turn on Bluetooth, asks for location permission, or moves the shared flow to the
 * Connected step. onCreateView inflates the data binding, and onActivityCreated then injects
 * dependencies, fetches the activity-scoped BleConnectCpFlowViewModel, binds it to the layout and
 * wires the button. The button reads locationPermissionGranted, which onRequestPermissionsResult
 * (request code 2) and onActivityResult (request code 1001) set. onCreateView must run before
 * onActivityCreated, since every read of binding throws while it is still null.
 */
package com.brinobex.presentation.hc.ble_connection;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import app.ext.common.CommonExtensionsKt;
import app.ui.binding.HcButtonBinding;
import app.di.component.ComponentBuilder;
import app.presentation.injection.BleConnectCpDialogInjector;
import app.di.fragment.EmptyBindingHolder;
import app.common.state.LoadState;
import app.addbankaccount.BaseBottomSheetFragment;
import ble.connection.flow.BleStateObserver;
import ble.connection.flow.FragmentEnabledSetter;
import app.ble.connectcp.BleConnectCpFlowViewModel;
import app.ui.components.action.Action;
import app.util.databinding.inflate.BindingInflater;

import com.brinobex.businessapp.R;

import kotlin.jvm.internal.Intrinsics;

public final class BLEConnectCpDialogFragment extends BaseBottomSheetFragment {
    /**
     * Set only in onCreateView; each later use checks it and throws an uninitialized-property
     * exception if it is null.
     */
    public HcButtonBinding binding;
    public BleConnectCpFlowViewModel sharedViewModel;
    /**
     * Starts false for each new instance and nothing here saves it in the state bundle, so after
     * recreation the button asks for permission again until a result sets it.
     */
    public boolean locationPermissionGranted;

    public BLEConnectCpDialogFragment() {
        super(false);
    }

    @Override
    public void releaseResources() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The injector module wraps the current binding, so this must follow onCreateView; a null
        // binding throws before any injection happens.
        ComponentBuilder builder = (BleConnectCpDialogInjector.Builder) fragmentBuilder(BLEConnectCpDialogFragment.class);
        HcButtonBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        BleConnectCpDialogInjector injector = (BleConnectCpDialogInjector) builder
                .withModule(new EmptyBindingHolder(currentBinding))
                .build();

        injector.inject(this);

        FragmentActivity activity = getActivity();
        Intrinsics.checkNotNull(activity);
        // Scoped to the activity, so other fragments of the same activity receive this same view
        // model instance and share its charge-point and step state.
        sharedViewModel = (BleConnectCpFlowViewModel) ViewModelProviders.of(activity, null).get(BleConnectCpFlowViewModel.class);
        // The observer is bound to the fragment's own lifecycle rather than the view's, and is
        // given this fragment so it can act on state changes.
        sharedViewModel.getChargePointStates().observe(this, new BleStateObserver<>(this));

        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        currentBinding.setViewModel(sharedViewModel);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        currentBinding.button.reset();
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        currentBinding.button.setActionRequired(new Action() {
            @Override
            public void perform() {
                BLEConnectCpDialogFragment fragment = BLEConnectCpDialogFragment.this;
                BleConnectCpFlowViewModel viewModel = fragment.sharedViewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedViewModel");
                    throw null;
                }
                // Three cases in order: any charge-point state other than LoadStateLoading,
                // including null, sends the system Bluetooth-enable request; in the Loading state
                // without location permission it starts the permission check with a
                // FragmentEnabledSetter; with permission granted it moves the flow on. Example:
                // state Loading and flag true gives setStep(Connected).
                if (!Intrinsics.areEqual(viewModel.getChargePointStates().getValue(), LoadState.LoadStateLoading.INSTANCE)) {
                    fragment.startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
                } else if (!fragment.locationPermissionGranted) {
                    CommonExtensionsKt.checkPermissions(fragment, new FragmentEnabledSetter(fragment));
                } else {
                    BleConnectCpFlowViewModel currentViewModel = fragment.sharedViewModel;
                    if (currentViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedViewModel");
                        throw null;
                    }
                    currentViewModel.setStep(BleConnectCpFlowViewModel.CpFlowStep.Connected.INSTANCE);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 2 is handled. An empty grantResults array, as when the request is
        // interrupted, matches neither branch and leaves the flag unchanged.
        if (requestCode == 2) {
            if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                locationPermissionGranted = true;
            } else if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                Context context = getContext();
                Intrinsics.checkNotNull(context);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage(R.string.no_location_permission);
                builder.setPositiveButton(R.string.hc_settings, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        CommonExtensionsKt.routeToAppSettings(BLEConnectCpDialogFragment.this);
                    }
                });
                builder.setOnDismissListener(EmptyDismissListener.INSTANCE);
                builder.show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1001 re-reads the fine-location grant from the system instead of keeping the old
        // flag; with no attached context the flag becomes false.
        if (requestCode == 1001) {
            Context context = getContext();
            locationPermissionGranted = context != null
                    ? CommonExtensionsKt.checkPermission(context, "android.permission.ACCESS_FINE_LOCATION")
                    : false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to container; the fragment framework
        // attaches the returned root view itself.
        HcButtonBinding inflated = (HcButtonBinding) BindingInflater.inflate(inflater, "inflater", inflater,
                R.layout.fragment_ble_connect_cp, container, false,
                "DataBindingUtil.inflate(\u2026          false\n        )");
        this.binding = inflated;
        if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The view's lifecycle owner stops bound LiveData from updating the layout once the view
        // is destroyed.
        inflated.setLifecycleOwner(getViewLifecycleOwner());
        HcButtonBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return currentBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
