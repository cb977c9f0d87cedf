/*
 * Shows the failed-scan step as a bottom sheet: the view is inflated first, then onActivityCreated
 * fetches the flow's shared view model and wires the two buttons, one back into the flow and one
 * out of it.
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
import app.ui.binding.ActivationPromptBinding;

import com.brinobex.businessapp.R;

/**
 * Step of the add-token flow when the charger read no card or refused it: the user goes back to
 * the steps to try again, or leaves it for later, which ends the flow.
 */
public final class FailedTokenScannedDialogFragment extends BaseBottomSheetFragment {
    public ActivationPromptBinding binding;
    public AddChargeTokenViewModel viewModel;

    public FailedTokenScannedDialogFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_charge_token_failed_token_scanned, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The flow activity made the view model with its factory before its fragments were
        // inflated, so this is that instance.
        viewModel = ViewModelProviders.of(requireActivity()).get(AddChargeTokenViewModel.class);
        // The button is reset first, so it is in its initial state each time this step appears.
        binding.primaryButton.reset();
        // Pushing Intro shows the steps sheet again, whose start button asks the charger for a new
        // read.
        binding.primaryButton.setActionRequired(() -> viewModel.pushStep(AddChargeTokenViewModel.AddTokenStep.Intro.INSTANCE));
        // Finishing the host activity closes the whole flow, not just this sheet.
        binding.secondaryButton.setActionRequired(() -> requireActivity().finish());
    }
}
