package com.brinobex.presentation.hc.add_token

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.brinobex.businessapp.R
import app.di.builders.ActivityBuilders
import com.brinobex.di.component.screen.HcAddChargeTokenFlowComponent
import com.brinobex.di.module.screen.activity.HcAddChargeTokenModule
import app.ui.observers.ConnectedActivitiesCounter
import app.addtoken.viewmodel.AddChargeTokenViewModel
import app.addtoken.ui.AddTokenFlowObserver
import app.ui.binding.ViewBaseBinding
import app.ext.common.skipWhileRestoring
import javax.inject.Inject

/**
 * An activity that defines the add charge token flow graph
 */
class HcAddChargeTokenFlowActivity: ConnectedActivitiesCounter() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: AddChargeTokenViewModel

    private lateinit var binding: ViewBaseBinding
    lateinit var navController: NavController

    /**
     * Injection has to finish before the view model is requested, since the factory is an injected
     * lateinit property.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ((application as ActivityBuilders)
            .activityBuilder(HcAddChargeTokenFlowActivity::class.java) as HcAddChargeTokenFlowComponent.Builder)
            .withModule(HcAddChargeTokenModule())
            .build()
            .injectorBuilder()
            .build()
            .inject(this)


        // Activity scope keeps the add token step across configuration changes and shares it with
        // the fragments of the flow.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AddChargeTokenViewModel::class.java)
        // Skipping while restoring stops the current step from being handled again after rotation
        // or process recreation.
        viewModel.step.skipWhileRestoring(savedInstanceState).observe(this, AddTokenFlowObserver(this))

        binding = DataBindingUtil.setContentView(this, R.layout.activity_hc_add_charge_token_flow)
        binding.lifecycleOwner = this
        // Public so the flow observer can navigate; it is set only after the layout holding
        // nav_host_fragment is inflated.
        navController = Navigation.findNavController(this, R.id.nav_host_fragment)
    }

}
