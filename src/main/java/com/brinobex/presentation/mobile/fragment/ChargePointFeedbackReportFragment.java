/*
 * Shows the list of report kinds in the feedback flow and passes the user's choice to the shared
 * view model. onCreateView inflates the binding. onActivityCreated then injects reportsView over
 * that binding and takes the activity's ChargeFeedbackViewModel. It binds the view model and the
 * title, subscribes to chosen reports and only then fills the list. The subscription lives in
 * disposables from the base fragment.
 */
package com.brinobex.presentation.mobile.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import com.brinobex.businessapp.R;

import javax.inject.Inject;

import app.addbankaccount.BaseBindingFragment;
import app.business.details.ChargeFeedbackViewModel;
import app.di.fragment.ChargePointReportsModule;
import app.presentation.ReportsSource;
import app.presentation.injection.ChargePointFeedbackReportFragmentInjector;
import app.ui.binding.ChargePointItemBinding;

/**
 * The first step of the charge point feedback flow: lists the kinds of report. The chosen report goes
 * to the activity-scoped ChargeFeedbackViewModel, whose state then opens the sub-report step; the
 * header's close icon closes the flow.
 */
public final class ChargePointFeedbackReportFragment extends BaseBindingFragment {
    /**
     * Filled by field injection through the subcomponent, or set through setReportsView.
     */
    @Inject
    public ReportsSource reportsView;

    public ChargePointItemBinding binding;
    public ChargeFeedbackViewModel sharedViewModel;

    public void setReportsView(ReportsSource reportsView) {
        this.reportsView = reportsView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = inflateBinding(inflater, container, R.layout.fragment_charge_point_feed_back_report);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The reports view is built over this fragment's list binding, so injection waits for the view.
        ((ChargePointFeedbackReportFragmentInjector.Builder) createSubcomponentBuilder(ChargePointFeedbackReportFragment.class))
                .withModule(new ChargePointReportsModule(binding))
                .build()
                .inject(this);
        // Scoped to the activity rather than the fragment, so the later steps of the flow see the
        // same instance.
        sharedViewModel = ViewModelProviders.of(requireActivity()).get(ChargeFeedbackViewModel.class);
        binding.setViewModel(sharedViewModel);
        binding.setTitle(getString(R.string.cp_feed_back_reporting_issue));
        // Applies the view model and title at once rather than on the next frame.
        binding.executePendingBindings();
        // Subscribed before the list is filled, as the reports' relay keeps no last value.
        disposables.add(reportsView.loadReports()
                .subscribe(report -> sharedViewModel.submitReport(report, null, null, null)));
        reportsView.clearReports();
    }
}
