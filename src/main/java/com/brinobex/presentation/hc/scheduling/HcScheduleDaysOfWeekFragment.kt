/*
 * Lets the user choose the days a charging schedule repeats on, and keeps the choice in the
 * CreateEditScheduleViewModel scoped to the hosting activity so the other steps of the flow read
 * the same days. onActivityCreated binds the seven day options, checks each box from
 * daysOfWeekData, clears weekDayData and only then starts observing weekDay with a
 * DaysOfWeekObserver built on this fragment. updateDayCheckbox toggles one day in daysOfWeekData
 * and in its box, and updateSubmitButton enables confirm only while the list is non-empty. Confirm
 * runs validateSchedules and then pops this step off the navigation back stack.
 */
package com.brinobex.presentation.hc.scheduling

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import app.addbankaccount.BaseBindingFragment
import app.chargepoint.usecase.DayOfWeek
import app.flow.CreateEditScheduleViewModel
import app.hc.scheduling.listeners.DaysOfWeekObserver
import app.ui.binding.ChargingScheduleBinding
import app.ui.components.action.Action
import com.brinobex.ui_components.views.HcPrimaryButtonView
import com.brinobex.businessapp.R

/**
 * Second step of the create/edit schedule flow: the days of the week the schedule repeats on.
 * A tap on a day's card selects that day in the shared view model; each selected day is added to
 * or taken out of the schedule's days, and confirming goes back to the setup screen.
 */
class HcScheduleDaysOfWeekFragment : BaseBindingFragment() {

    /**
     * Assigned in onCreateView; as a lateinit property, reading it before then throws.
     */
    lateinit var binding: ChargingScheduleBinding
    /**
     * Assigned in onActivityCreated, so updateDayCheckbox and updateSubmitButton must not run
     * before that or they throw on this lateinit property.
     */
    lateinit var sharedViewModel: CreateEditScheduleViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = inflateBinding(inflater, container, R.layout.fragment_schedule_days_of_week)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The activity scope makes this the same instance the other schedule steps use. activity!!
        // throws if the fragment is no longer attached.
        sharedViewModel = ViewModelProviders.of(activity!!).get(CreateEditScheduleViewModel::class.java)
        // Hands the view model to the layout as its selection variable.
        binding.setSelection(sharedViewModel)
        // Card, check box and option of one number belong to the same day (the binding keeps the
        // days in the order of their view names).
        binding.setOption1(DayOfWeek.FRI)
        binding.setOption2(DayOfWeek.MON)
        binding.setOption3(DayOfWeek.SAT)
        binding.setOption4(DayOfWeek.SUN)
        binding.setOption5(DayOfWeek.THU)
        binding.setOption6(DayOfWeek.TUE)
        binding.setOption7(DayOfWeek.WED)

        // orEmpty turns a null list, meaning no day is picked yet, into an empty one, so every box
        // starts unchecked.
        val selectedDays = sharedViewModel.daysOfWeekData.value.orEmpty()
        // checkBoxOf is an exhaustive when over DayOfWeek, so this loop sets every one of the
        // seven boxes.
        for (day in DayOfWeek.values()) {
            checkBoxOf(day).isChecked = selectedDays.contains(day)
        }
        // The button follows the restored days. For example, returning with [MON, WED] leaves it
        // enabled, and returning with an empty list disables it.
        updateSubmitButton()

        // A day picked on an earlier visit must not be toggled again when the observer starts.
        sharedViewModel.weekDayData.value = null
        // Tied to viewLifecycleOwner, so delivery stops when the view is destroyed and a recreated
        // view registers its own observer.
        sharedViewModel.weekDay.observe(viewLifecycleOwner, DaysOfWeekObserver<Any>(this))

        binding.confirmButton.actionRequired = object : Action {
            override fun perform() {
                // Runs before the pop, while the view model still holds the final list of days.
                sharedViewModel.validateSchedules()
                // view!! throws if the fragment's view is already gone.
                Navigation.findNavController(this@HcScheduleDaysOfWeekFragment.view!!).popBackStack()
            }
        }
    }

    /**
     * Adds the day to the schedule's days, or takes it out when it is there already, and checks
     * its box to match. The days are kept in week order.
     */
    fun updateDayCheckbox(day: DayOfWeek) {
        // Works on a mutable copy and assigns it back, so daysOfWeekData gets a new list value and
        // is not changed in place.
        val days = sharedViewModel.daysOfWeekData.value.orEmpty().toMutableList()
        // remove returns true when the day was present, so selected is true only when the day was
        // absent. With [MON, WED], MON gives remove true and selected false, leaving [WED]. FRI
        // gives remove false and selected true.
        val selected = !days.remove(day)
        if (selected) {
            days.add(day)
        }
        // Sorts by the enum's natural order, so the stored list does not depend on the order the
        // days were tapped.
        days.sort()
        sharedViewModel.daysOfWeekData.value = days
        // The box is set from the list result rather than flipped, so it always matches the stored
        // days.
        checkBoxOf(day).isChecked = selected
    }

    /** The confirm button is enabled while at least one day is chosen. */
    fun updateSubmitButton() {
        // A null list and an empty list both disable the button.
        binding.confirmButton.state = if (sharedViewModel.daysOfWeekData.value.isNullOrEmpty()) {
            HcPrimaryButtonView.ButtonState.DisabledState
        } else {
            HcPrimaryButtonView.ButtonState.EnabledState
        }
    }

    /**
     * Uses the same numbering as the setOption calls in onActivityCreated. Changing one mapping
     * without the other pairs a box with the wrong day.
     */
    private fun checkBoxOf(day: DayOfWeek): CheckBox = when (day) {
        DayOfWeek.FRI -> binding.checkBox1
        DayOfWeek.MON -> binding.checkBox2
        DayOfWeek.SAT -> binding.checkBox3
        DayOfWeek.SUN -> binding.checkBox4
        DayOfWeek.THU -> binding.checkBox5
        DayOfWeek.TUE -> binding.checkBox6
        DayOfWeek.WED -> binding.checkBox7
    }
}
