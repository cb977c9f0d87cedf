/*
 * Shows the success step as a bottom sheet: after the layout is inflated, onActivityCreated reads
 * the three arguments, fills the name and date texts, and wires the buttons, one pushing the
 * naming step with the token's rfid and name, the other closing the flow.
 */
package com.brinobex.presentation.hc.add_token;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import app.addbankaccount.BaseBottomSheetFragment;
import app.addtoken.viewmodel.AddChargeTokenViewModel;
import app.common.state.RfId;
import app.common.state.TokenName;
import app.ui.binding.TokenBinding;

import com.brinobex.businessapp.R;

import java.util.Date;

/**
 * Step of the add-token flow after the charger has read and stored a new card. It needs "rfid",
 * "token_name" and "token_date" (epoch milliseconds) in its arguments (the flow observer puts them
 * there) and shows the token's name and date; the user goes on to name the token, or leaves that
 * for later, which ends the flow with the token added.
 */
public final class SuccessfullyTokenScannedDialogFragment extends BaseBottomSheetFragment {
    public TokenBinding binding;
    public AddChargeTokenViewModel viewModel;

    public SuccessfullyTokenScannedDialogFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_charge_token_successfully_token_scanned, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The flow activity made the view model with its factory before its fragments were
        // inflated, so this is that instance.
        viewModel = ViewModelProviders.of(requireActivity()).get(AddChargeTokenViewModel.class);
        final String rfid = requireArguments().getString("rfid");
        final String tokenName = requireArguments().getString("token_name");
        // Bundle.getLong gives 0 when the key is missing, so the date shown would then be the
        // start of the epoch; it is formatted below with the device's short date format, as a date
        // only, with no time of day.
        long tokenDate = requireArguments().getLong("token_date");
        ((TextView) binding.getRoot().findViewById(R.id.txt_token_name)).setText(tokenName);
        ((TextView) binding.getRoot().findViewById(R.id.txt_token_date))
                .setText(DateFormat.getDateFormat(requireContext()).format(new Date(tokenDate)));
        // The button is reset first, so it starts from its initial state each time this sheet is
        // built.
        binding.primaryButton.reset();
        // AddName carries the rfid and the name read here, so the naming step can prefill its
        // field with that same name.
        binding.primaryButton.setActionRequired(() -> viewModel.pushStep(
                new AddChargeTokenViewModel.AddTokenStep.AddName(new RfId(rfid), new TokenName(tokenName))));
        // Finishing the activity skips naming, and no saveTokenName call is made from here.
        binding.secondaryButton.setActionRequired(() -> requireActivity().finish());
    }
}
