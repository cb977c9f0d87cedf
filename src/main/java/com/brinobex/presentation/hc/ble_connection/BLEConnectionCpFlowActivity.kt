package com.brinobex.presentation.hc.ble_connection

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.brinobex.businessapp.R
import app.di.FragmentBuilderProvider
import app.di.builders.ActivityBuilders
import app.di.builders.FragmentBuilders
import app.di.component.ComponentBuilder as FragmentComponentBuilder
import app.di.scope.ComponentDef as FragmentComponent
import com.brinobex.di.component.screen.BLEConnectionCpFlowComponent
import com.brinobex.di.module.screen.activity.BleConnectModule
import app.ui.observers.ConnectedActivitiesCounter
import app.ble.connectcp.BleConnectCpFlowViewModel
import ble.connection.flow.ConnectionFlowObserver
import app.ui.binding.BaseBinding
import app.ext.common.skipWhileRestoring
import javax.inject.Inject

/**
 * An activity that defines the ble connection cp flow graph
 */
class BLEConnectionCpFlowActivity : ConnectedActivitiesCounter(), FragmentBuilders {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Fragment builders come from the BLE flow component, so they only resolve after inject(this)
     * in onCreate.
     */
    @Inject
    lateinit var fragmentComponentBuilders: FragmentBuilderProvider

    private lateinit var viewModel: BleConnectCpFlowViewModel
    private lateinit var binding: BaseBinding
    lateinit var navController: NavController

    /**
     * Fragments inside the BLE connection graph ask the hosting activity for their component
     * builder through this override.
     */
    override fun fragmentBuilder(fragmentClass: Class<out Fragment>): FragmentComponentBuilder<out FragmentComponent<*>, *> =
        fragmentComponentBuilders.fragmentBuilder(fragmentClass)

    /**
     * Order matters: inject, then get the view model, then inflate the layout, then look up the
     * nav controller.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ((application as ActivityBuilders)
            .activityBuilder(BLEConnectionCpFlowActivity::class.java) as BLEConnectionCpFlowComponent.Builder)
            .withModule(BleConnectModule())
            .build()
            .injectorBuilder()
            .build()
            .inject(this)


        this.viewModel = ViewModelProviders.of(this, viewModelFactory).get(BleConnectCpFlowViewModel::class.java)
        // A restored activity ignores the replayed step, so a BLE connection step is not started
        // twice after recreation.
        viewModel.steps.skipWhileRestoring(savedInstanceState).observe(this, ConnectionFlowObserver(this))

        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_ble_connection_cp_flow)
        binding.lifecycleOwner = this
        // Public for ConnectionFlowObserver; using it before onCreate finishes throws, because it
        // is lateinit.
        navController = Navigation.findNavController(this, R.id.nav_host_fragment)
    }
}
