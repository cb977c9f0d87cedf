/*
 * Hosts the cable-lock flow. It injects itself through a screen component and gets an
 * activity-scoped RalraRenViewModel. It passes the lock and cable LiveData streams through the
 * saved-state filter and observes them, then sets the layout and finds the nav controller the
 * observers can use. This order works because LiveData delivers values only once the activity is
 * started, which happens after onCreate returns.
 */
package com.brinobex.presentation.hc.cp_management.cable_lock

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.brinobex.businessapp.R
import app.ui.binding.FrameLayoutBindingBase
import app.ext.common.skipWhileRestoring as withSavedState
import app.di.builders.ActivityBuilders
import com.brinobex.di.component.screen.RalraRenComponent
import com.brinobex.di.module.screen.activity.RalraRenModule
import app.ui.observers.ConnectedActivitiesCounter
import app.ralraren.RalraRenViewModel
import app.hc.cable_lock.RalraRenEventObserver
import app.hc.cable_lock.RalraRenStateObserver
import javax.inject.Inject

class RalraRenFlowActivity : ConnectedActivitiesCounter() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var binding: FrameLayoutBindingBase
    private lateinit var viewModel: RalraRenViewModel
    /**
     * Public so that observers given this activity can navigate; it is assigned last in onCreate,
     * before any LiveData value can arrive.
     */
    lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Screen component -> activity component -> injection into this activity
        ((application as ActivityBuilders).activityBuilder(RalraRenFlowActivity::class.java) as RalraRenComponent.Builder)
            .withModule(RalraRenModule())
            .build()
            .activityComponentBuilder()
            .build()
            .inject(this)


        viewModel = ViewModelProviders
            .of(this, viewModelFactory)
            .get(RalraRenViewModel::class.java)

        // skipWhileRestoring is imported under the alias withSavedState; both streams receive the
        // same savedInstanceState, which is null on a first launch.
        viewModel.lockStates.withSavedState(savedInstanceState).observe(this, RalraRenStateObserver<Any>(this))

        viewModel.cableStates.withSavedState(savedInstanceState).observe(this, RalraRenEventObserver<Any>(this))

        binding = DataBindingUtil.setContentView(this, R.layout.activity_cable_lock_flow)
        binding.lifecycleOwner = this
        navController = Navigation.findNavController(this, R.id.nav_host)
    }
}
