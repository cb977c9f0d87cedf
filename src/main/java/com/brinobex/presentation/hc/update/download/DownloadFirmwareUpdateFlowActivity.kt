/*
 * Hosts the firmware download flow: it injects its dependencies, creates the
 * DownloadFirmwareUpdateViewModel its fragments share, and wires up navigation and a Bluetooth
 * state banner. Injection must finish before the ViewModel is created, because the factory comes
 * from it. The activity closes on the Exit step. It also closes with RESULT_OK when the
 * transmission activity, started by the download fragment with request code 1089, reports
 * RESULT_OK.
 */
package com.brinobex.presentation.hc.update.download

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.ui.binding.BaseFrameBinding
import app.core.common.skipWhileRestoring
import app.di.FragmentBuilderProvider
import app.di.builders.ActivityBuilders
import app.di.builders.FragmentBuilders
import app.di.component.ComponentBuilder as FragmentComponentBuilder
import app.core.di.component.screen.DownloadFirmwareUpdateComponent
import app.core.di.module.presentation.firmware.DownloadFirmwareUpdateModule
import app.ui.observers.ConnectedActivitiesCounter
import app.ble.banner.BleStateBannerFragment
import app.firmware.download.UpdateFlowObserver
import firmware.update.viewmodel.DownloadFirmwareUpdateViewModel
import com.brinobex.businessapp.R
import javax.inject.Inject

class DownloadFirmwareUpdateFlowActivity : ConnectedActivitiesCounter(), FragmentBuilders {
    companion object {

        @JvmStatic fun createIntent(context :Context) = Intent(context, DownloadFirmwareUpdateFlowActivity::class.java)
    }

    @Inject
    lateinit var viewModelFactory :ViewModelProvider.Factory

    @Inject
    lateinit var fragmentComponentBuilders: FragmentBuilderProvider

    /**
     * Fragments get their own component builders through this activity, which forwards each
     * request to the injected provider.
     */
    override fun fragmentBuilder(fragmentClass: Class<out Fragment>): FragmentComponentBuilder<*, *> = fragmentComponentBuilders.fragmentBuilder(fragmentClass)

    private lateinit var viewModel : DownloadFirmwareUpdateViewModel

    private lateinit var binding: BaseFrameBinding

    lateinit var navController : NavController

    override fun onActivityResult(requestCode :Int, resultCode :Int, data :Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any other outcome, such as a cancelled transmission, leaves the user in this flow.
        if (resultCode == Activity.RESULT_OK && requestCode == 1089) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onCreate(savedInstanceState :Bundle?) {
        super.onCreate(savedInstanceState)

        // activityBuilder returns a general builder, so it is cast to this screen's builder.
        // Injection fills viewModelFactory and fragmentComponentBuilders before they are read.
        @Suppress("UNCHECKED_CAST")
        ((application as ActivityBuilders)
            .activityBuilder(
                DownloadFirmwareUpdateFlowActivity::class.java
            ) as DownloadFirmwareUpdateComponent.Builder)
            .withModule(DownloadFirmwareUpdateModule())
            .build()
            .subcomponent
            .create()
            .inject(this)

        // This is the instance the fragment later receives by scoping its ViewModel to this
        // activity.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(DownloadFirmwareUpdateViewModel::class.java)
        // The download fragment's close icon posts Exit, which ends the activity here.
        viewModel.downloadViewState.skipWhileRestoring(savedInstanceState).observe(this, Observer { step ->
            if (step == DownloadFirmwareUpdateViewModel.Step.Exit) finish()
        })

        binding = DataBindingUtil.setContentView(this, R.layout.activity_download_firmware_update_flow)
        binding.lifecycleOwner = this

        // This lookup must come after setContentView, because nav_host lives in that layout.
        navController = Navigation.findNavController(this, R.id.nav_host)
        // The ready dialog's button moves the flow on to the download screen.
        viewModel.downloadState.observe(this, UpdateFlowObserver<Any>(this))

        // Add the banner fragment only once
        val tag = BleStateBannerFragment.toString()
        // After a configuration change the fragment manager restores the tagged banner itself, so
        // adding it again would stack a second copy.
        if(supportFragmentManager.findFragmentByTag(tag) == null) {
            val transaction = supportFragmentManager.beginTransaction()
            val bluetoothFragment = BleStateBannerFragment().apply {
                // The banner is created with pairing turned off.
                arguments = Bundle().also {it.putBoolean("start_pairing", false) }
            }
            transaction.replace(R.id.banner_container, bluetoothFragment, tag)
            transaction.commit()
        }
    }
}
