/*
 * Hosts the firmware transmission flow and turns its state into navigation. onCreate builds a DI
 * component chain from the application, injects the ViewModel factory, and creates the
 * activity-scoped TransmitFirmwareUpdateViewModel that the flow's fragments look up without a
 * factory. It observes the view model's state with FlowNavigationObserver, then inflates the
 * layout with its nav host. The order matters: injection comes before the factory is used, and the
 * NavController lookup comes after setContentView.
 */
package com.brinobex.presentation.hc.update.transmition

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.ui.observers.ConnectedActivitiesCounter
import app.ext.common.skipWhileRestoring
import app.ui.binding.EmptyBinding
import app.update.flow.TransmitFirmwareUpdateViewModel
import com.brinobex.businessapp.R
import app.di.builders.ActivityBuilders
import app.di.activity.TransmitFirmwareUpdateInjector
import com.brinobex.di.component.screen.TransmitFirmwareUpdateComponent
import com.brinobex.di.modules.presentation.screen.CardModule
import firmware.update.ui.FlowNavigationObserver
import javax.inject.Inject

class TransmitFirmwareUpdateFlowActivity : ConnectedActivitiesCounter() {
    companion object {

        /**
         * Carries no extras; the flow reads its firmware file from FileReader.FileHolder.
         */
        @JvmStatic fun createIntent(context: Context) = Intent(context, TransmitFirmwareUpdateFlowActivity::class.java)
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The application must implement ActivityBuilders, and the returned builder must be a
        // TransmitFirmwareUpdateComponent.Builder, or the casts throw ClassCastException.
        val componentBuilder = (application as ActivityBuilders).activityBuilder(TransmitFirmwareUpdateFlowActivity::class.java);
        val component = (componentBuilder as TransmitFirmwareUpdateComponent.Builder).module(CardModule()).build()
        val subComponent = component.activityBuilder().build();
        val injector = subComponent as TransmitFirmwareUpdateInjector
        // Fills viewModelFactory, which the next line needs.
        injector.inject(this)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(TransmitFirmwareUpdateViewModel::class.java)

        // savedInstanceState is null on a fresh start and non-null after recreation, and
        // skipWhileRestoring receives it to decide how to treat the state.
        viewModel.state.skipWhileRestoring(savedInstanceState).observe(this,
            FlowNavigationObserver(this)
        )

        binding = DataBindingUtil.setContentView<EmptyBinding>(this, R.layout.activity_transmit_firmware_update_flow)
        binding.lifecycleOwner = this

        // The nav_host_fragment exists only after setContentView, so this lookup has to follow it.
        navController = Navigation.findNavController(this, R.id.nav_host_fragment)
    }

    lateinit var navController: NavController

    lateinit var binding: EmptyBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: TransmitFirmwareUpdateViewModel


}
