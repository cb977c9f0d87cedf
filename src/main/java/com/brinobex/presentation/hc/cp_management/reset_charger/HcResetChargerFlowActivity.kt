/*
 * Hosts the reset-charger flow: it sets the layout, finds its nav controller and injects itself
 * through a screen component. It then observes the steps of the activity-scoped
 * ChargeResetViewModel with one observer that receives this activity.
 */
package com.brinobex.presentation.hc.cp_management.reset_charger

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.brinobex.businessapp.R
import app.ui.binding.BaseBinding3
import app.di.builders.ActivityBuilders
import com.brinobex.di.component.screen.HcResetChargerFlowComponent
import com.brinobex.di.module.screen.activity.HcResetChargerFlowModule
import app.ui.observers.ConnectedActivitiesCounter
import app.chargepoint.reset.ChargeResetViewModel
import app.hc.reset_charger.ResetChargerEventObserver
import javax.inject.Inject

class HcResetChargerFlowActivity : ConnectedActivitiesCounter() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var binding: BaseBinding3
    lateinit var navController: NavController
    lateinit var viewModel: ChargeResetViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before findNavController, which looks up nav_host in the view
        // hierarchy and throws if it is absent.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reset_charger_flow)
        binding.lifecycleOwner = this
        navController = Navigation.findNavController(this, R.id.nav_host)

        // Screen component -> activity component -> injection into this activity
        ((application as ActivityBuilders).activityBuilder(HcResetChargerFlowActivity::class.java) as HcResetChargerFlowComponent.Builder)
            .withModule(HcResetChargerFlowModule())
            .build()
            .activityComponentBuilder()
            .build()
            .inject(this)

        // Injection must come first because viewModelFactory is lateinit; the model is scoped to
        // this activity and survives configuration changes.
        viewModel = ViewModelProviders
            .of(this, viewModelFactory)
            .get(ChargeResetViewModel::class.java)

        // Steps reach the observer only once the activity is started, so navController is already
        // set when it runs.
        viewModel.steps.observe(this, ResetChargerEventObserver<Any>(this))
    }
}
