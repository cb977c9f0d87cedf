/*
 * Shows a bottom sheet for the charge cable lock. Once the activity exists, it fetches the
 * activity-scoped RalraRenViewModel and fills the status and button text from the lock state at
 * that moment. On each button press it starts a lock or unlock request, chosen by the state
 * current at that time. Results go to listener objects built around the view model, and each
 * subscription is stored with the view model's disposables rather than the sheet's.
 */
package com.brinobex.presentation.hc.cp_management.cable_lock;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.brinobex.businessapp.R;

import java.util.Objects;

import app.ui.binding.SecondaryButtonBindingBase;
import app.addbankaccount.BaseBottomSheetFragment;
import app.ralraren.RalraRenStatusListener;
import app.ralraren.RalraRenTokenResultListener;
import app.ralraren.RalraRenViewModel;
import app.ui.components.action.Action;

/**
 * Sheet that shows the current cable lock state and lets the user toggle it through the
 * activity-scoped RalraRenViewModel.
 */
@SuppressWarnings("WeakerAccess")
public final class ChargeCableOptionDialogFragment extends BaseBottomSheetFragment {

    public SecondaryButtonBindingBase binding;
    public RalraRenViewModel sharedViewModel;

    public ChargeCableOptionDialogFragment(){
        super();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cable_option, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        View mRootView = binding.getRoot();
        return mRootView;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so binding is already set; the view model is keyed to the
        // activity, so every fragment of that activity gets the same instance.
        sharedViewModel = (RalraRenViewModel) ViewModelProviders.of(Objects.requireNonNull(getActivity()), null).get(RalraRenViewModel.class);
        // Read once, not observed: a later state change does not update these texts, and any state
        // other than the two below, including null, leaves the layout's defaults.
        RalraRenViewModel.LockState lockState = sharedViewModel.getLockStates().getValue();
        if (Objects.equals(lockState, RalraRenViewModel.LockState.Locked.INSTANCE)) {
            binding.txtStatus.setText(getString(R.string.hc_charge_cable_option_status_locked_title));
            binding.btnChange.setText(getString(R.string.hc_charge_cable_option_status_unlock_button_title));
        } else if (Objects.equals(lockState, RalraRenViewModel.LockState.Unlocking.INSTANCE)) {
            binding.txtStatus.setText(getString(R.string.hc_charge_cable_option_status_unlocked_title));
            binding.btnChange.setText(getString(R.string.hc_charge_cable_option_status_lock_button_title));
        }

        binding.btnChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                RalraRenViewModel viewModel = sharedViewModel;
                // Re-reads the state at click time, so the action follows the current state rather
                // than the texts set earlier.
                RalraRenViewModel.LockState lockState = viewModel.lockStateData.getValue();

                // The mask 6 selects the default values for the omitted handlers
                if (Objects.equals(lockState, RalraRenViewModel.LockState.Locked.INSTANCE)) {
                    // Marks the state as Locking before starting the request, so a second press
                    // while it runs matches none of the branches below and starts nothing more.
                    viewModel.lockStateData.setValue(RalraRenViewModel.LockState.Locking.INSTANCE);

                    // Invokes unlockCable, runs it on the view model's worker scheduler, delivers
                    // results on its ui scheduler to RalraRenStatusListener, and stores the
                    // subscription in viewModel.disposables.
                    v1.c.l0.a.b(v1.c.n0.a.e(viewModel.unlockCable.invoke()
                            .subscribeOn(viewModel.worker)
                            .observeOn(viewModel.ui), new RalraRenStatusListener(viewModel), null, null, 6), viewModel.disposables);
                } else if (Objects.equals(lockState, RalraRenViewModel.LockState.Unlocking.INSTANCE)) {
                    viewModel.lockStateData.setValue(RalraRenViewModel.LockState.Locking.INSTANCE);

                    // Same chain for lockCable, with RalraRenTokenResultListener handling the
                    // result.
                    v1.c.l0.a.b(v1.c.n0.a.e(viewModel.lockCable.invoke()
                            .subscribeOn(viewModel.worker)
                            .observeOn(viewModel.ui), new RalraRenTokenResultListener(viewModel), null, null, 6), viewModel.disposables);
                } else if (lockState == null) {
                    // With no lock state at all, reports the cable as unplugged instead of sending
                    // a request.
                    viewModel.cableStateData.setValue(RalraRenViewModel.CableState.Unplugged.INSTANCE);
                }
            }
        });
     binding.secondaryButton.setActionRequired(new Action() {
            @Override
            public void perform() {
                // getActivity() is null once the fragment is detached; then the press does
                // nothing.
                if(getActivity()!= null){
                    getActivity().finish();
                }
            }
        });
    }




    @Override
    public void releaseResources() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
