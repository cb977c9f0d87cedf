/*
 * Bottom-sheet step of the charge-point Bluetooth flow whose primary and secondary buttons both
 * finish the hosting activity. onCreateView inflates the binding and must run first.
 * onActivityCreated then fetches the activity-scoped BleConnectCpFlowViewModel, hands it to the
 * layout as its state and attaches the two button actions.
 */
package com.brinobex.presentation.hc.ble_connection;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import app.ui.binding.PrimaryActionBinding;
import app.addbankaccount.BaseBottomSheetFragment;
import app.ble.connectcp.BleConnectCpFlowViewModel;
import app.ui.components.action.Action;
import app.util.databinding.inflate.BindingInflater;

import com.brinobex.businessapp.R;

import kotlin.jvm.internal.Intrinsics;

public final class BLEConnectedCpDialogFragment extends BaseBottomSheetFragment {
    /**
     * Assigned in onCreateView; every access below throws an uninitialized-property exception if
     * it is still null.
     */
    public PrimaryActionBinding binding;

    public BleConnectCpFlowViewModel sharedViewModel;

    public BLEConnectedCpDialogFragment() {
        super();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void releaseResources() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();
        Intrinsics.checkNotNull(activity);
        // Activity scope gives this fragment the same view model instance as the other steps of
        // the flow hosted by that activity.
        sharedViewModel = (BleConnectCpFlowViewModel) ViewModelProviders.of(activity, null).get(BleConnectCpFlowViewModel.class);
        // The nested checks re-read binding before each use. Whichever check finds null falls
        // through to the throw at its own level, so a null binding always ends the method with an
        // exception.
        PrimaryActionBinding primaryActionBinding = binding;
        if (primaryActionBinding != null) {
            primaryActionBinding.setState(sharedViewModel);
            PrimaryActionBinding primaryActionBinding2 = binding;
            if (primaryActionBinding2 != null) {
                primaryActionBinding2.primaryButton.reset();
                PrimaryActionBinding primaryActionBinding3 = binding;
                if (primaryActionBinding3 != null) {
                    primaryActionBinding3.primaryButton.setActionRequired(new Action() {
                        @Override
                        public void perform() {
                            // getActivity is null if the press arrives after the fragment is
                            // detached, and the press then does nothing.
                            Activity activity = BLEConnectedCpDialogFragment.this.getActivity();
                            if (activity != null) {
                                activity.finish();
                            }
                        }
                    });
                    PrimaryActionBinding primaryActionBinding4 = binding;
                    if (primaryActionBinding4 != null) {
                        // The secondary button behaves exactly like the primary one and finishes
                        // the activity.
                        primaryActionBinding4.secondaryButton.setActionRequired(new Action() {
                            @Override
                            public void perform() {
                                Activity activity = BLEConnectedCpDialogFragment.this.getActivity();
                                if (activity != null) {
                                    activity.finish();
                                }
                            }
                        });
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without attaching to viewGroup; the fragment framework attaches the returned
        // root view.
        PrimaryActionBinding inflated = (PrimaryActionBinding) BindingInflater.inflate(layoutInflater, "inflater", layoutInflater, R.layout.fragment_ble_connected_cp, viewGroup, false, "DataBindingUtil.inflate(…          false\n        )");
        this.binding = inflated;
        if (inflated != null) {
            // The view lifecycle owner keeps layout bindings from updating after the view is gone.
            inflated.setLifecycleOwner(getViewLifecycleOwner());
            PrimaryActionBinding primaryActionBinding = this.binding;
            if (primaryActionBinding != null) {
                return primaryActionBinding.getRoot();
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
