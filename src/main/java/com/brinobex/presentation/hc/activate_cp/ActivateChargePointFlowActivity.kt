/*
 * Hosts the charge-point activation flow. onCreate injects the activity through its DI component,
 * then gets the ChargePointAuthViewModel and sends its state to a GalriZoFlowObserver that acts on
 * this activity. It then inflates the layout holding the nav host and keeps that host's
 * NavController. As a FragmentBuilders, it gives fragments in the flow their DI component builders
 * from the injected provider. Injection must come first, because both the view-model lookup and
 * fragmentBuilder read injected lateinit fields.
 */
package com.brinobex.presentation.hc.activate_cp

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
import com.brinobex.di.component.screen.ActivateChargePointComponent
import com.brinobex.di.module.screen.activity.GalriZoModule
import app.ui.observers.BaseThemedActivity
import app.galrizo.viewmodel.ChargePointAuthViewModel
import app.galrizo.ui.GalriZoFlowObserver
import app.ui.binding.CommonBinding
import app.ext.common.skipWhileRestoring
import javax.inject.Inject

/**
 * An activity that defines the activate cp flow graph
 */
class ActivateChargePointFlowActivity: BaseThemedActivity(), FragmentBuilders {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var fragmentComponentBuilders: FragmentBuilderProvider

    private lateinit var viewModel: ChargePointAuthViewModel
    private lateinit var binding: CommonBinding
    lateinit var navController: NavController

    /**
     * Delegates to the injected provider, so it only works after onCreate has run injection;
     * before that the lateinit field is unset and reading it throws.
     */
    override fun fragmentBuilder(fragmentClass: Class<out Fragment>): FragmentComponentBuilder<out FragmentComponent<*>, *> =
        fragmentComponentBuilders.fragmentBuilder(fragmentClass)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ((application as ActivityBuilders)
            .activityBuilder(ActivateChargePointFlowActivity::class.java) as ActivateChargePointComponent.Builder)
            .withModule(GalriZoModule())
            .build()
            .injectorBuilder()
            .build()
            .inject(this)


        // Scoped to this activity, so after a configuration change the existing instance is
        // returned instead of the factory building a new one.
        this.viewModel = ViewModelProviders.of(this, viewModelFactory).get(ChargePointAuthViewModel::class.java)
        viewModel.state.skipWhileRestoring(savedInstanceState).observe(this, GalriZoFlowObserver<Any>(this))

        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_activate_cp_flow)
        binding.lifecycleOwner = this
        // Looks up the nav host inside the content view, so it must come after setContentView, and
        // the id must name a nav host in that layout.
        navController = Navigation.findNavController(this, R.id.nav_host_fragment)
    }

}
