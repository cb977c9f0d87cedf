/*
 * Hosts the create or edit schedule flow and seeds its shared view model from the launching
 * intent. onCreate sets the layout first so the nav host exists, then injects through a component
 * chain started from the application. Next it gets CreateEditScheduleViewModel with the injected
 * factory and observes its step, save and conflict LiveData. Last, it stores the schedule being
 * edited, or null when adding, and the list of other schedules to check against. Fragments in the
 * nav host fetch this same instance from the activity scope, so that seeding must happen in
 * onCreate before they attach.
 */
package com.brinobex.presentation.hc.scheduling

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.chargepoint.usecase.WeeklySchedule
import app.di.builders.ActivityBuilders
import app.di.component2.AppComponent
import app.di.activity.HcCreateEditScheduleInjector
import app.core.di.component.screen.HcCreateEditScheduleFlowComponent
import app.core.di.module.screen.activity.ScheduleModule
import app.ui.observers.ConnectedActivitiesCounter
import app.hc.main.SavingDialogFragment
import app.hc.scheduling.listeners.OverlapErrorObserver
import app.hc.scheduling.listeners.SavingStateObserver
import app.hc.scheduling.listeners.ScheduleSetupStateObserver
import app.flow.CreateEditScheduleViewModel
import app.ui.binding.LinearContainerBinding
import app.ext.common.skipWhileRestoring
import com.brinobex.businessapp.R
import javax.inject.Inject

class HcCreateEditScheduleFlowActivity : ConnectedActivitiesCounter() {

    /**
     * The safe cast gives null when the extra is absent or of another type, and that null selects
     * adding mode.
     */
    private val editedSchedule: WeeklySchedule? by lazy {
        intent?.getSerializableExtra("extra_schedule") as? WeeklySchedule
    }

    /**
     * Unlike editedSchedule, a missing list extra makes this non-null cast throw on first access.
     */
    private val existingSchedules: ArrayList<WeeklySchedule> by lazy {
        intent!!.getSerializableExtra("extra_list_schedules") as ArrayList<WeeklySchedule>
    }

    /**
     * Private, and reached from outside only through getViewModel.
     */
    private lateinit var viewmodel: CreateEditScheduleViewModel

    lateinit var binding: LinearContainerBinding

    lateinit var navController: NavController

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before findNavController, since R.id.nav_host exists only once this layout is
        // set.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_edit_schedule_flow)
        binding.lifecycleOwner = this
        navController = Navigation.findNavController(this, R.id.nav_host)

        // The cast throws unless the application implements ActivityBuilders.
        val componentBuilder = (application as ActivityBuilders)
                .activityBuilder(HcCreateEditScheduleFlowActivity::class.java)
        val scheduleFactory = ((componentBuilder as HcCreateEditScheduleFlowComponent.Builder)
                .withModule(ScheduleModule())
                .build() as HcCreateEditScheduleFlowComponent)
                .scheduleSubcomponentFactory() as AppComponent.ScheduleFlow.ScheduleSubcomponentFactory
        (scheduleFactory.create() as HcCreateEditScheduleInjector).inject(this)

        val dialog = SavingDialogFragment()

        // Depends on viewModelFactory, which is only filled by the inject call above.
        viewmodel = ViewModelProviders.of(this, viewModelFactory)
                .get(CreateEditScheduleViewModel::class.java)

        viewmodel.step.skipWhileRestoring(savedInstanceState)
                .observe(this, ScheduleSetupStateObserver<Any>(this))
        viewmodel.saveState.observe(this, SavingStateObserver<Any>(this, dialog))
        viewmodel.conflict.observe(this, OverlapErrorObserver<Any>(this))
        val schedules = existingSchedules
        val schedule = editedSchedule
        // Null here means adding mode, and HcScheduleSetupFragment branches on this value.
        viewmodel.currentSchedule = schedule
        // remove matches with equals and drops only the first match, so the edited entry leaves
        // the list only if WeeklySchedule equality holds between the two extras' objects.
        if (schedule != null) {
            // the edited schedule must not be checked against itself
            schedules.remove(schedule)
        }
        viewmodel.schedules = schedules
    }

    companion object {
        /**
         * Gives outside code the private view model, and it throws if called before onCreate has
         * assigned it.
         */
        fun getViewModel(activity: HcCreateEditScheduleFlowActivity) = activity.viewmodel
    }
}
