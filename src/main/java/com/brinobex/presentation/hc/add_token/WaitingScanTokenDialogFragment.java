/*
 * Shows the waiting step as a bottom sheet by only inflating its layout and binding it to the view
 * lifecycle; it fetches no view model and sets no button action here, so what the sheet shows
 * comes from the layout alone.
 */
package com.brinobex.presentation.hc.add_token;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.addbankaccount.BaseBottomSheetFragment;
import app.ui.binding.ProgressTimeBinding;

import com.brinobex.businessapp.R;

/**
 * Step of the add-token flow while the charger waits for a card to be held to it; the flow
 * observer moves on when the charger has read the card or given up. Cancelling ends the flow.
 */
public final class WaitingScanTokenDialogFragment extends BaseBottomSheetFragment {
    public ProgressTimeBinding binding;

    public WaitingScanTokenDialogFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_charge_token_waiting_scan_token, container, false);
        // Bound values stop updating once the view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }
}
