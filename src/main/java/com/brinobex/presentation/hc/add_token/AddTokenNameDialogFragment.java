/*
 * Runs the naming step as a bottom sheet: onCreateView inflates binding, then onActivityCreated,
 * which needs it, fetches the shared view model, prefills the name, observes events and wires
 * submit to saveTokenName; observers reach the binding through bindingOf.
 */
package com.brinobex.presentation.hc.add_token;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import app.addbankaccount.BaseBottomSheetFragment;
import app.addtoken.ui.AddTokenNameObserver;
import app.addtoken.viewmodel.AddChargeTokenViewModel;
import app.common.state.RfId;
import app.common.state.TokenName;
import app.ui.binding.EditNameBinding;

import com.brinobex.businessapp.R;

/**
 * Last step of the add-token flow: the user names the token the charger has just read. It needs
 * "rfid" and "token_name" in its arguments (the flow observer puts them there); the name prefills
 * the field. The field and the button follow the view model's events; saving ends the flow.
 */
public final class AddTokenNameDialogFragment extends BaseBottomSheetFragment {
    public EditNameBinding binding;
    public AddChargeTokenViewModel viewModel;

    public AddTokenNameDialogFragment() {
        super();
    }

    /**
     * The binding, for the observers of this screen; it throws before onCreateView has set it.
     */
    public static EditNameBinding bindingOf(AddTokenNameDialogFragment fragment) {
        // This class never sets binding back to null, so the check fails only before the first
        // onCreateView.
        if (fragment.binding == null) {
            throw new IllegalStateException("binding");
        }
        return fragment.binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_charge_token_name, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The flow activity made the view model with its factory before its fragments were
        // inflated, so this is that instance.
        viewModel = ViewModelProviders.of(requireActivity()).get(AddChargeTokenViewModel.class);
        // Gives the layout the view model as its presenter, so its expressions can call into it.
        binding.setPresenter(viewModel);
        // Read once and captured by the submit lambda; a missing key gives null, and
        // requireArguments throws if the fragment has no arguments at all.
        final String rfid = requireArguments().getString("rfid");
        binding.edtTokenName.setText(requireArguments().getString("token_name"));
        // Tied to the view lifecycle, so a recreated view adds its own observer and the old one is
        // dropped.
        viewModel.getEvent().observe(getViewLifecycleOwner(), new AddTokenNameObserver<>(this));
        // The name is read from the field at click time, so edits the user makes to the prefilled
        // text are what gets saved.
        binding.submitButton.setActionRequired(() -> viewModel.saveTokenName(new RfId(rfid),
                new TokenName(binding.edtTokenName.getText().toString())));
    }
}
