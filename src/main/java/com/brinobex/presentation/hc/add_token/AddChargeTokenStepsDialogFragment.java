/*
 * Shows the add-token flow's first step as a bottom sheet: onCreateView inflates its layout into
 * binding, then onActivityCreated fetches the activity-scoped AddChargeTokenViewModel and wires
 * the start button to its addChargeToken.
 */
package com.brinobex.presentation.hc.add_token;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import app.addbankaccount.BaseBottomSheetFragment;
import app.addtoken.viewmodel.AddChargeTokenViewModel;
import app.ui.binding.StartButtonBinding;

import com.brinobex.businessapp.R;

/**
 * First step of the add-token flow: shows the steps of adding a card to the charger; its start
 * button asks the charger to read a new token, and the flow observer moves on with the charger's
 * answer.
 */
public final class AddChargeTokenStepsDialogFragment extends BaseBottomSheetFragment {
    public StartButtonBinding binding;
    public AddChargeTokenViewModel viewModel;

    public AddChargeTokenStepsDialogFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_charge_token_steps, container, false);
        // Bound LiveData follows the view's lifecycle, so updates stop when the sheet's view is
        // destroyed, even if the fragment itself stays.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The flow activity made the view model with its factory before its fragments were
        // inflated, so this is that instance.
        viewModel = ViewModelProviders.of(requireActivity()).get(AddChargeTokenViewModel.class);
        // The button is reset before it is wired, so it starts from its initial state whenever
        // this step is shown again, as when the failed step pushes Intro to retry.
        binding.startButton.reset();
        binding.startButton.setActionRequired(() -> viewModel.addChargeToken());
    }
}
