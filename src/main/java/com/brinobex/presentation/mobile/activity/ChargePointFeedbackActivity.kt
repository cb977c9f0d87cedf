/*
 * Runs the charge-point feedback flow. Intent extras identify the location, and the activity
 * injects itself through a component built with a holder that wraps it. It then creates
 * ChargeFeedbackViewModel and gives it that ChargePointInfo. The view model's state and event
 * streams drive two observers, and the public navController, found in the inflated layout, is
 * there for them to use. Back presses become view-model events instead of closing the screen
 * directly.
 */
package com.brinobex.presentation.mobile.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.brinobex.businessapp.R
import app.ui.binding.EmptyFrameBinding as ActivityChargePointFeedbackBinding
import app.core.common.skipWhileRestoring
import app.di.FragmentBuilderProvider
import com.brinobex.di.component.screen.ChargePointFeedbackComponent
import app.di.activity2.ChargePointFeedbackHolder
import com.brinobex.di.module.ui.screen.ChargePointFeedbackModule
import app.di.builders.ActivityBuilders
import app.di.builders.FragmentBuilders
import app.account.ChargePointResolver.ChargePointInfo
import app.business.details.ChargeFeedbackViewModel
import app.business.details.ProcessResult
import app.business.details.ReportSubmitState
import javax.inject.Inject
import app.ui.observers.BaseThemedActivity
import app.ui.observers.ChargePointFeedbackNavObserver
import app.ui.observers.ChargePointFeedbackStateObserver

class ChargePointFeedbackActivity : BaseThemedActivity(), FragmentBuilders {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var fragmentComponentBuilders: FragmentBuilderProvider
    private lateinit var binding: ActivityChargePointFeedbackBinding
    private lateinit var viewModel: ChargeFeedbackViewModel

    lateinit var navController: NavController
    private val locationExternalId by lazy {
        // Required, because onCreate dereferences this with !!, so a launch without the extra
        // fails there; the same holds for address.
        intent.getStringExtra("location_external_id")
    }
    private val address by lazy {
        intent.getStringExtra("address")
    }
    private val uid by lazy {
        // Defaults to 0 when the extra is missing.
        intent.getLongExtra("uid", 0L)
    }

    override fun fragmentBuilder(fragmentClass: Class<out Fragment>) = fragmentComponentBuilders.fragmentBuilder(fragmentClass)

    /**
     * Never calls super, so the default back behaviour does not run here; what follows depends on
     * the event set below.
     */
    override fun onBackPressed() {
        with(viewModel){
            // Example: in ReportSubmission a back press first calls emitLoading and then posts
            // Cancelled, while in Idle or InProgress it posts Succeeded. A null value or any other
            // state is ignored.
            when (state.value) {
                ReportSubmitState.Idle,
                is ReportSubmitState.InProgress -> {
                    event.value = ProcessResult.Succeeded
                }
                is ReportSubmitState.ReportSubmission -> {
                    emitLoading()
                    event.value = ProcessResult.Cancelled
                }
                else -> Unit
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as ActivityBuilders).activityBuilder(ChargePointFeedbackActivity::class.java)
            .also { (it as ChargePointFeedbackComponent.Builder)
                .withModule(ChargePointFeedbackModule())
                .build().chargePoint
                .plus(ChargePointFeedbackHolder(this))
                .build().inject(this)
            }
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ChargeFeedbackViewModel::class.java)
        // Assigned again on each creation, replacing any value the retained view model held, and
        // set before the observers are attached.
        viewModel.chargePointInfo = ChargePointInfo(locationExternalId!!, address!!, uid)
        val skipState = viewModel.stateLiveData.skipWhileRestoring(savedInstanceState)
        skipState.observe(this, ChargePointFeedbackNavObserver(this))
        viewModel.eventLiveData.skipWhileRestoring(savedInstanceState)
            .observe(this, ChargePointFeedbackStateObserver(this))
        binding = DataBindingUtil.setContentView(this, R.layout.activity_charge_point_feedback)
        binding.lifecycleOwner = this
        // Must follow setContentView, because the nav host fragment exists only once the layout is
        // inflated.
        navController = Navigation.findNavController(this, R.id.nav_host_fragment)
    }
}
