/*
 * Lists the user's weekly charging schedules and launches the create or edit flow. onCreateView
 * inflates binding, and onActivityCreated then injects the SummaryView and view model factory
 * through a module built from that binding. It sets up the toolbar, gets MainViewModel and
 * ChargingSchedulesViewModel from the activity scope, and wires LiveData observers and view
 * streams to listener classes that call back into this fragment. startScheduleFlow packs the
 * current schedule list and, when editing, the chosen schedule into extras for
 * HcCreateEditScheduleFlowActivity. A null schedule omits the second extra, which that activity
 * treats as adding a new one.
 */
package com.brinobex.presentation.hc.scheduling

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import app.chargepoint.usecase.WeeklySchedule
import app.presentation.injection.HcChargingSchedulesFragmentInjector
import app.viewmodel.factory.MapViewModelFactory
import app.core.di.module.screen.fragment.HcChargingSchedulesModule
import app.addbankaccount.BaseBindingFragment
import app.hc.main.HcMainActivity as HomeChargingMainActivity
import app.hc.main.SavingDialogFragment
import app.home.chargepoint.viewmodel.MainViewModel
import app.hc.scheduling.listeners.ChargingSchedulesAddClickListener
import app.hc.scheduling.listeners.ChargingSchedulesFragmentCallback
import app.hc.scheduling.listeners.ChargingSchedulesHistoryObserver
import app.hc.scheduling.listeners.ChargingSchedulesNavigationObserver
import app.hc.scheduling.listeners.ChargingSchedulesSavingObserver
import app.flow.ChargingSchedulesViewModel
import app.presentation.SummaryView
import app.ext.common.applyTopMargin
import app.ui.binding.ToolbarRecyclerBindingBase
import app.ext.common.setNavigationIconColor
import com.brinobex.businessapp.R
import javax.inject.Inject
import unnamed.WeeklyScheduleHandler

class HcChargingSchedulesFragment : BaseBindingFragment() {

    /**
     * Set in onCreateView and read by the injection module, so it must exist before
     * onActivityCreated runs.
     */
    lateinit var binding: ToolbarRecyclerBindingBase

    /**
     * Built with the injected viewModelFactory, so it can only be fetched after inject(this) has
     * run.
     */
    lateinit var viewModel: ChargingSchedulesViewModel
    lateinit var sharedViewModel: MainViewModel

    /**
     * Built by HcChargingSchedulesModule from binding, and it supplies the retry, pending and
     * completed streams used below.
     */
    @Inject
    lateinit var hcSessionHistoryView: SummaryView

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        ((createSubcomponentBuilder(HcChargingSchedulesFragment::class.java)
                as HcChargingSchedulesFragmentInjector.Builder)
                .withModule(HcChargingSchedulesModule(binding))
                .build() as HcChargingSchedulesFragmentInjector).inject(this)

        binding.toolbar.run {
            (activity as HomeChargingMainActivity).setSupportActionBar(binding.toolbar)
            title = getString(R.string.hc_charging_schedules)
            setNavigationIcon(R.drawable.ic_baseline_arrow_back_24)
            setNavigationIconColor(Color.BLACK)
            setNavigationOnClickListener {
                Navigation.findNavController(this@HcChargingSchedulesFragment.view!!).popBackStack()
            }
        }

        binding.toolbar.applyTopMargin(binding.container)

        // A new dialog is made each time onActivityCreated runs and is owned by the saving
        // observer, which receives it.
        val savingDialog = SavingDialogFragment()

        sharedViewModel = ViewModelProviders.of(activity!!).get(MainViewModel::class.java)
        // Scoped to the activity, so the same instance and its schedules outlive this fragment's
        // view being recreated.
        viewModel = ViewModelProviders.of(activity!!, viewModelFactory)
                .get(ChargingSchedulesViewModel::class.java)

        // Observers use viewLifecycleOwner, so they are dropped when the view is destroyed and not
        // added twice when it is recreated.
        viewModel.schedulesLive.observe(viewLifecycleOwner,
                ChargingSchedulesHistoryObserver<Any>(this))
        viewModel.eventLive.observe(viewLifecycleOwner,
                ChargingSchedulesSavingObserver<Any>(this, savingDialog))
        sharedViewModel.cpConnectionState.observe(viewLifecycleOwner,
                ChargingSchedulesNavigationObserver<Any>(this))
        binding.icon.setOnClickListener(ChargingSchedulesAddClickListener(this))
        v1.c.l0.a.b(v1.c.n0.a.e(hcSessionHistoryView.retryClicks(),
                ChargingSchedulesFragmentCallback(this), null, null, 6), disposables)
        // The same handler class serves two streams, told apart by id: DEFAULT_ID, which is 0, for
        // pending items here, and DEFAULT_ID + 1, which is 1, for completed items below.
        v1.c.l0.a.b(v1.c.n0.a.e(hcSessionHistoryView.pendingItems(),
                WeeklyScheduleHandler(DEFAULT_ID, this), null, null, 6), disposables)
        v1.c.l0.a.b(v1.c.n0.a.e(hcSessionHistoryView.completedItems(),
                WeeklyScheduleHandler(DEFAULT_ID + 1, this), null, null, 6), disposables)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View =
            DataBindingUtil.inflate<ToolbarRecyclerBindingBase>(inflater,
                    R.layout.fragment_hc_charging_schedules, container, false)
                    .also { binding = it }
                    .root

    override fun onCleanup() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The extra keys must match those read in HcCreateEditScheduleFlowActivity, which casts the
     * list extra back to ArrayList<WeeklySchedule>. context!! throws if the fragment is detached.
     */
    fun startScheduleFlow(schedule: WeeklySchedule?) {
        val flowIntent = Intent(context!!, HcCreateEditScheduleFlowActivity::class.java).apply {
            // The full list is sent even when editing. The receiving activity removes the edited
            // entry itself before it checks for overlaps.
            putExtra("extra_list_schedules", viewModel.schedules)
            // With no schedule the extra is left out, so the activity's editedSchedule is null and
            // the flow runs in adding mode.
            schedule?.let { putExtra("extra_schedule", schedule) }
        }
        startActivity(flowIntent)
    }

    companion object {
        /**
         * Base id for WeeklyScheduleHandler, where the pending stream uses 0 and the completed
         * stream uses 1.
         */
        const val DEFAULT_ID = 0
    }
}
