/*
 * Shows one sub-report step of charge point feedback and submits the user's choice through a view
 * model shared by the activity. onActivityCreated reads the reports from the arguments, injects
 * the report flow and a scheduler through a subcomponent built with the binding, and subscribes to
 * the flow's events. Those events enable or disable the primary button and record the latest
 * report id and description, which the button's action then submits. onCreateView must run first,
 * because the binding it creates feeds both injection and the view model setup, and onDestroyView
 * dismisses the flow.
 */
package com.brinobex.presentation.mobile.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import app.presentation.injection.ChargePointFeedbackSubReportFragmentInjector
import app.di.fragment.ActiveSessionBinding
import app.addbankaccount.BaseBindingFragment
import app.presentation.ReportFlow
import app.business.details.ChargeFeedbackViewModel
import app.ui.components.action.Action
import com.brinobex.businessapp.R
import app.ui.binding.PrimaryButtonListBinding
import com.brinobex.presentation.reports.ChargePointReports
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class ChargePointFeedbackSubReportFragment : BaseBindingFragment() {

    @Inject
    lateinit var chargePointSubReportView: ReportFlow

    @Inject
    lateinit var ui: Scheduler

    /**
     * Read lazily on first use; a missing or null argument makes the non-null cast throw at that
     * point.
     */
    private val reports: ChargePointReports by lazy {
        arguments?.getSerializable("charge_point_reports") as ChargePointReports
    }

    private lateinit var binding: PrimaryButtonListBinding

    private lateinit var sharedViewModel: ChargeFeedbackViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (this.createSubcomponentBuilder(ChargePointFeedbackSubReportFragment::class.java)
                as ChargePointFeedbackSubReportFragmentInjector.Builder)
            .withModule(ActiveSessionBinding(binding))
            .build()
            .inject(this)

        // Scoped to the activity, so every fragment of that activity gets the same view model
        // instance and shares its state.
        sharedViewModel = ViewModelProviders.of(activity!!)
            .get(ChargeFeedbackViewModel::class.java)

        binding.setModel(sharedViewModel)
        binding.executePendingBindings()
        // The button stays off until the flow reports an outcome.
        binding.primaryButton.setEnable(false)

        // Latest selection, sent when the primary button is pressed
        var reportId: String? = null
        // Both the subscription lambda and the button action capture these locals, so a press
        // sends whatever values the most recent event left here.
        var description: String = ""

        chargePointSubReportView.events()
            .observeOn(ui)
            .subscribeBy(onNext = {
                when (it) {
                    is ReportFlow.SubReportValidation.ReportOutcome.JustText -> {
                        binding.primaryButton.setEnable(true)
                        // Only the text changes; any reportId from an earlier MultiOption event is
                        // kept.
                        description = it.description
                    }
                    is ReportFlow.SubReportValidation.ReportOutcome.MultiOption -> {
                        binding.primaryButton.setEnable(true)
                        reportId = it.chargePointReports.id
                        description = it.description
                    }
                    // The stored reportId and description are not cleared here; only the button is
                    // turned off.
                    ReportFlow.SubReportValidation.Dismissed -> {
                        binding.primaryButton.setEnable(false)
                    }
                }
            }).addTo(disposables)

        binding.primaryButton.setActionRequired(object : Action {
            override fun perform() {
                sharedViewModel.submitReport(reports, reportId, description, null)
            }
        })

        // Called after subscribing, so events that the flow emits in response reach the handler
        // above.
        chargePointSubReportView.onReportSelected(reports)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = inflateBinding(inflater, container, R.layout.fragment_charge_point_feed_back_sub_report)
        return binding.root
    }

    override fun onDestroyView() {
        // The flow is dismissed before the base class tears the view down.
        chargePointSubReportView.dismiss()
        super.onDestroyView()
    }

    override fun onCleanup() = Unit
}
