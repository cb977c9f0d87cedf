/*
 * Runs the first screen of the schedule flow, where start time, end time and days of the week are
 * picked. It reuses the CreateEditScheduleViewModel that HcCreateEditScheduleFlowActivity created,
 * observes its LiveData to update labels and button states, and in edit mode seeds it from
 * currentSchedule. Card taps and the three buttons go to listener classes that reach back in
 * through the static getSharedViewModel and getBinding accessors. The toolbar's back action
 * finishes the whole hosting activity.
 */
package com.brinobex.presentation.hc.scheduling

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import app.addbankaccount.BaseBindingFragment
import app.hc.scheduling.listeners.DaysOfWeekTextObserver
import app.hc.scheduling.listeners.ScheduleSetupButtonStateObserver
import app.hc.scheduling.listeners.ScheduleSetupButtonVisibilityObserver
import app.hc.scheduling.listeners.ScheduleSetupDeleteAction
import app.hc.scheduling.listeners.ScheduleSetupFinishAction
import app.hc.scheduling.listeners.ScheduleSetupSaveAction
import app.flow.CreateEditScheduleViewModel
import app.ext.common.applyTopMargin
import app.ui.binding.ToolbarCardsBinding
import app.ext.common.setNavigationIconColor
import com.brinobex.businessapp.R
import unnamed.ScheduleClickListener
import unnamed.TimeLabelObserver

class HcScheduleSetupFragment : BaseBindingFragment() {

    lateinit var binding: ToolbarCardsBinding
    lateinit var sharedViewModel: CreateEditScheduleViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // No factory is passed, which works only because the activity already created this
        // instance in onCreate. The cast at the toolbar also throws under any other host.
        sharedViewModel = ViewModelProviders.of(activity!!).get(CreateEditScheduleViewModel::class.java)

        binding.appBar.run {
            (activity as HcCreateEditScheduleFlowActivity).setSupportActionBar(binding.appBar)
            title = getString(R.string.hc_charging_schedule_add_schedule)
            setNavigationIcon(R.drawable.ic_baseline_arrow_back_24)
            setNavigationIconColor(Color.BLACK)
            // Finishes the activity rather than popping, so back from this screen leaves the whole
            // flow.
            setNavigationOnClickListener { activity!!.finish() }
        }

        binding.appBar.applyTopMargin(binding.mainLayout)

        /**
         * subscribe to view model
         */
        sharedViewModel.startTime.observe(viewLifecycleOwner, TimeLabelObserver<Any>(0, this))
        // TimeLabelObserver is paired with 0 for startTime and with 1 for endTime.
        sharedViewModel.endTime.observe(viewLifecycleOwner, TimeLabelObserver<Any>(1, this))
        sharedViewModel.daysOfWeek.observe(
                viewLifecycleOwner, DaysOfWeekTextObserver<Any>(this))
        sharedViewModel.validation.observe(
                viewLifecycleOwner, ScheduleSetupButtonStateObserver<Any>(this))
        sharedViewModel.saveResult.observe(
                viewLifecycleOwner, ScheduleSetupButtonVisibilityObserver<Any>(this))
        // Set by the activity from the intent, so non-null means an existing schedule is being
        // edited.
        val currentSchedule = sharedViewModel.currentSchedule
        if (currentSchedule != null) { // edit mode
            // Seeds only while startTime is still empty. When the view is recreated or revisited,
            // values already set, including user changes, are kept.
            if (sharedViewModel.startTime.value == null) sharedViewModel.run {
                setStartTime(currentSchedule.startTime)
                setEndTime(currentSchedule.endTime)
                daysOfWeekData.setValue(currentSchedule.daysOfTheWeek)
                weekDayData.setValue(null)
                validateSchedules()
                // Edit mode starts with SaveFailed and Valid, while adding mode below starts with
                // Saved. Both reach ScheduleSetupButtonVisibilityObserver through saveResult.
                saveResultData.setValue(CreateEditScheduleViewModel.SaveResult.SaveFailed)
                validationData.setValue(CreateEditScheduleViewModel.Validation.Valid)
            }
        } else { // adding mode
            sharedViewModel.saveResultData.setValue(CreateEditScheduleViewModel.SaveResult.Saved)
        }

        /**
         *  Set click actions for each widget
         */
        binding.card3.setOnClickListener(ScheduleClickListener(0, this))
        // The indices run in reverse card order: card3 gets 0, card2 gets 1 and card1 gets 2.
        binding.card2.setOnClickListener(ScheduleClickListener(1, this))
        binding.card1.setOnClickListener(ScheduleClickListener(2, this))
        // The primary button takes its action through a property, while the other two use
        // setActionRequired.
        binding.primaryButton.actionRequired = ScheduleSetupSaveAction(this)
        binding.secondaryButton.setActionRequired(ScheduleSetupFinishAction(this))
        binding.tertiaryButton.setActionRequired(ScheduleSetupDeleteAction(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_schedule_setup, container, false)
        // Lets the layout's data-binding expressions observe LiveData for as long as the
        // fragment's view lives.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onCleanup() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Both accessors return lateinit fields, so calling either before onCreateView or
         * onActivityCreated has set it throws.
         */
        @JvmStatic fun getSharedViewModel(fragment: HcScheduleSetupFragment) =
                fragment.sharedViewModel

        @JvmStatic fun getBinding(fragment: HcScheduleSetupFragment) =
                fragment.binding
    }
}
