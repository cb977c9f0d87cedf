/*
 * Bottom-sheet step of the charge-point Bluetooth flow that runs charge-point authentication and
 * shows its progress. onActivityCreated fetches the activity-scoped BleConnectCpFlowViewModel,
 * observes its auth states through a PairingStateObserver, binds the view model as the layout's
 * status and makes the sheet non-cancelable. On a fresh start it subscribes to the authenticator's
 * charge events and logs each one through PairingLogConsumer. The static helpers give outside code
 * the view model, or a way to report an error by hiding the spinner and opening an OK dialog.
 */
package com.brinobex.presentation.hc.ble_connection;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import app.ui.binding.ProgressTextBinding;
import app.chargepoint.usecase.Charger;
import app.addbankaccount.BaseBottomSheetFragment;
import ble.connection.flow.PairingDismissListener;
import ble.connection.flow.PairingStateObserver;
import app.ble.connectcp.BleConnectCpFlowViewModel;
import app.ble.connectcp.ConnectErrorHandler;
import app.ble.connectcp.ConnectResultHandler;
import app.ble.connectcp.PairingLogConsumer;
import app.util.databinding.inflate.BindingInflater;

import com.brinobex.businessapp.R;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class BLEPairingToCpDialogFragment extends BaseBottomSheetFragment {
    public ProgressTextBinding binding;

    public BleConnectCpFlowViewModel sharedViewModel;

    public BLEPairingToCpDialogFragment() {
        super(false);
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
        this.sharedViewModel = (BleConnectCpFlowViewModel) ViewModelProviders.of(activity, null).get(BleConnectCpFlowViewModel.class);
        // The observer lives as long as the fragment rather than its view, and receives this
        // fragment to react to auth state changes.
        sharedViewModel.getAuthStates().observe(this, new PairingStateObserver<>(this));
        ProgressTextBinding progressTextBinding = this.binding;
        if (progressTextBinding != null) {
            progressTextBinding.setStatus(sharedViewModel);
            // Not cancelable, so a back press or an outside tap cannot dismiss the sheet while
            // authentication runs.
            setCancelable(false);
            // A non-null savedInstanceState means the fragment is being recreated, and
            // authentication is not started again. The earlier subscription is held in the
            // activity-scoped view model's disposables, not in the fragment.
            if (savedInstanceState == null) {
                // subscribeOn puts the subscription work on the view model's worker scheduler and
                // observeOn delivers events on its ui scheduler. doOnEach logs every notification,
                // including errors and completion.
                BleConnectCpFlowViewModel viewModel = this.sharedViewModel;
                // Authenticate the charge point; the subscription is kept in the view model's disposables
                Observable<Charger.ChargeEvent> observable = viewModel.authenticateChargePoint.observeCharges()
                        .subscribeOn(viewModel.worker)
                        .observeOn(viewModel.ui)
                        .doOnEach(new PairingLogConsumer<>(viewModel));
                v1.c.l0.a.b(v1.c.n0.a.e(observable, new ConnectResultHandler(viewModel), new ConnectErrorHandler(viewModel), null, 4), viewModel.disposables);
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without attaching to viewGroup, and bound to the view lifecycle so the status
        // bindings stop when the view goes away.
        ProgressTextBinding inflate = (ProgressTextBinding) BindingInflater.inflate(layoutInflater, "inflater", layoutInflater, R.layout.fragment_ble_pairing_cp, viewGroup, false, "DataBindingUtil.inflate(…          false\n        )");
        this.binding = inflate;
        if (inflate != null) {
            inflate.setLifecycleOwner(getViewLifecycleOwner());
            ProgressTextBinding progressTextBinding = this.binding;
            if (progressTextBinding != null) {
                View view = progressTextBinding.getRoot();
                Intrinsics.checkExpressionValueIsNotNull(view, "binding.root");
                return view;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Throws an uninitialized-property exception when called before onActivityCreated has set the
     * view model.
     */
    public static final BleConnectCpFlowViewModel getSharedViewModel(BLEPairingToCpDialogFragment fragment) {
        BleConnectCpFlowViewModel viewModel = fragment.sharedViewModel;
        if (viewModel != null) {
            return viewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sharedViewModel");
        throw null;
    }

    /**
     * Requires the binding from onCreateView. Visibility 4 is View.INVISIBLE, so the spinner
     * disappears but keeps its space in the layout. The dialog's OK listener receives this
     * fragment.
     */
    public static final void showError(BLEPairingToCpDialogFragment fragment, String message) {
        ProgressTextBinding progressTextBinding = fragment.binding;
        if (progressTextBinding != null) {
            ProgressBar progressBar = progressTextBinding.spinner;
            Intrinsics.checkExpressionValueIsNotNull(progressBar, "binding.progressBar");
            progressBar.setVisibility(4);
            new AlertDialog.Builder(fragment.getActivity()).setMessage(message).setPositiveButton(fragment.getString(R.string.ok), new PairingDismissListener(fragment)).show();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
