/*
 * Shows the last screen of the feedback flow. onCreateView inflates the binding. onActivityCreated
 * takes the activity-scoped ChargeFeedbackViewModel, binds it at once, and makes the primary
 * button call emitCloseEvent on it. Nothing is injected here; the shared view model is all this
 * screen uses.
 */
package com.brinobex.presentation.mobile.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import com.brinobex.businessapp.R;

import app.addbankaccount.BaseBindingFragment;
import app.business.details.ChargeFeedbackViewModel;
import app.ui.binding.BasePrimaryButtonBinding;

/**
 * The last step of the charge point feedback flow: the report was sent. The button (back to the
 * map) and the header's close icon both close the flow through the activity-scoped
 * ChargeFeedbackViewModel.
 */
public final class ChargePointFeedbackSubmittedFragment extends BaseBindingFragment {
    public BasePrimaryButtonBinding binding;
    public ChargeFeedbackViewModel sharedViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = inflateBinding(inflater, container, R.layout.fragment_charge_point_feed_back_submmited);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The same instance the earlier steps used, since it is kept per activity.
        sharedViewModel = ViewModelProviders.of(requireActivity()).get(ChargeFeedbackViewModel.class);
        binding.setViewModel(sharedViewModel);
        binding.executePendingBindings();
        // The lambda reads the field assigned above, so the button works only once
        // onActivityCreated has run.
        binding.primaryButton.setActionRequired(() -> sharedViewModel.emitCloseEvent());
    }
}
