/*
 * Shows a retry screen for a charge point report and resubmits the report when its action button
 * is tapped. onCreateView inflates the layout and keeps the binding, and onActivityCreated later
 * reads that binding, so it relies on the fragment calling onCreateView first. onActivityCreated
 * takes the activity-scoped ChargeFeedbackViewModel, binds it to the layout and gives the button
 * an action that sends the view model's pending report again. The button starts disabled, and a
 * posted runnable handles it after a delay.
 */
package com.brinobex.presentation.mobile.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.ui.components.action.Action;
import app.view.listeners.EnableButtonRunnable;
import app.charging.session.SubId;
import app.account.ChargePointResolver;
import app.addbankaccount.BaseBindingFragment;
import app.business.details.ChargeFeedbackViewModel;
import app.business.details.ReportSubmitState;
import app.business.details.RetryData;
import app.ui.binding.ActionButtonBinding3;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.reports.ChargePointReports;
import com.brinobex.ui_components.views.PrimaryButtonView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import x1.m.b.i;

public final class ChargePointFeedbackTryAgainFragment extends BaseBindingFragment {
    /**
     * Set in onCreateView; each later read checks it for null and ends with a throw, so the code
     * never goes on with a missing binding.
     */
    public ActionButtonBinding3 binding;
    public ChargeFeedbackViewModel sharedViewModel;

    @Override
    public void onCleanup() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();
        i.b(activity);
        // Scoped to the activity with a null factory, so the provider's default factory creates
        // the view model and every fragment of this activity that asks for it gets the same
        // instance, including its pending report.
        ViewModel provided = ViewModelProviders.of(activity, null).get(ChargeFeedbackViewModel.class);
        i.c(provided, "ViewModelProviders.of(ac\u2026ackViewModel::class.java)");
        ChargeFeedbackViewModel model = (ChargeFeedbackViewModel) provided;
        this.sharedViewModel = model;
        ActionButtonBinding3 actionButtonBinding = this.binding;
        if (actionButtonBinding == null) {
            i.g("binding");
            throw null;
        }
        actionButtonBinding.setActionModel(model);
        ViewDataBinding actionButtonBinding2 = this.binding;
        if (actionButtonBinding2 == null) {
            i.g("binding");
            throw null;
        }
        // Applies the model to the views now instead of on the next frame, so the layout is bound
        // before the button's action and enabled state are set below.
        actionButtonBinding2.executePendingBindings();
        ActionButtonBinding3 actionButtonBinding3 = this.binding;
        if (actionButtonBinding3 == null) {
            i.g("binding");
            throw null;
        }
        actionButtonBinding3.actionButton.setActionRequired(new Action() {
            @Override
            public void perform() {
                ChargeFeedbackViewModel chargeFeedbackViewModel = ChargePointFeedbackTryAgainFragment.this.sharedViewModel;
                String noSubId = null;
                if (chargeFeedbackViewModel == null) {
                    i.g("sharedViewModel");
                    throw null;
                }
                // With no pending report the tap does nothing; only a stored RetryData leads to a
                // resubmission.
                RetryData retryData = chargeFeedbackViewModel.pendingReport;
                if (retryData != null) {
                    ChargePointReports chargePointReports = retryData.chargePointReports;
                    ChargePointResolver.IssueData issueData = retryData.issueData;
                    String issueDescription = issueData.getDescription();
                    SubId subId = issueData.getSubId();
                    // Resubmits the same reports and issue description, passes the sub id's value
                    // or null when the issue has none, and tags the request with
                    // SubmittedFromRetry so the view model can tell it came from this screen.
                    chargeFeedbackViewModel.submitReport(chargePointReports, subId != null ? subId.value : noSubId, issueDescription,
                            new ReportSubmitState.ReportSubmission.SubmittedFromRetry(chargePointReports));
                }
            }
        });
        ActionButtonBinding3 actionButtonBinding4 = this.binding;
        if (actionButtonBinding4 == null) {
            i.g("binding");
            throw null;
        }
        PrimaryButtonView actionButton = actionButtonBinding4.actionButton;
        // Starts disabled; the posted runnable enables it again after a short delay
        actionButton.setEnable(false);
        // The button view is itself the frame that posts the runnable.
        FrameLayout container = actionButton;
        if (container != null) {
            // The same button instance goes to the runnable, and postDelayed runs it on the view's
            // thread after 100 ms, so for that time the button cannot be tapped.
            container.postDelayed(new EnableButtonRunnable(actionButton), 100L);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        i.d(inflater, "inflater");
        // The base class inflates the try-again layout; the cast to ActionButtonBinding3 is needed
        // because onActivityCreated uses its actionButton and setActionModel.
        ActionButtonBinding3 actionButtonBinding = (ActionButtonBinding3) inflateBinding(inflater, container, R.layout.fragment_charge_point_feed_back_try_again);
        this.binding = actionButtonBinding;
        if (actionButtonBinding == null) {
            i.g("binding");
            throw null;
        }
        return actionButtonBinding.getRoot();
    }
}
