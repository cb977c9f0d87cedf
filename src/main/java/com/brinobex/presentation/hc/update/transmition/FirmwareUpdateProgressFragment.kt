/*
 * Shows the progress screen while a firmware file is sent to a device, and lets the user cancel
 * the transfer. In onActivityCreated it sets up the toolbar and an edge-to-edge window with a
 * transparent status bar, and wires a cancel confirmation into the progress view. It then gets the
 * activity-scoped TransmitFirmwareUpdateViewModel and feeds its BLE and progress LiveData into
 * observers that receive this fragment. Last, it starts the update with the file held in
 * FileReader.FileHolder; if no file is held, it posts Idle progress instead. The binding must come
 * from onCreateView before any of this runs.
 */
package com.brinobex.presentation.hc.update.transmition

import android.app.AlertDialog
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import app.ui.components.action.Action
import app.addbankaccount.BaseBindingFragment
import app.chargepoint.usecase.FileReader
import app.ext.common.applyTopMargin
import app.ext.common.setNavigationIconColor
import app.firmware.update.FirmwareUpdateController
import app.ui.binding.BaseProgressBinding
import app.update.flow.TransmitFirmwareUpdateViewModel
import app.update.flow.TransmitFirmwareUpdateViewModel.TransmitFirmwareUpdateState
import com.brinobex.businessapp.R
import firmware.update.ui.BleStatusObserver
import firmware.update.ui.ProgressStateObserver

class FirmwareUpdateProgressFragment : BaseBindingFragment() {

    companion object {
        /**
         * Gives static access to the binding; reading it before onCreateView throws, because the
         * field is lateinit.
         */
        @JvmStatic fun requireBinding(fragment: FirmwareUpdateProgressFragment) = fragment.binding
    }

    /**
     * Assigned only in onCreateView, which runs before onActivityCreated, so the binding is always
     * set there.
     */
    lateinit var binding: BaseProgressBinding
        private set

    /**
     * Assigned at the end of onActivityCreated; the cancel action reads it only when the user
     * taps, which is after assignment.
     */
    lateinit var sharedViewModel: TransmitFirmwareUpdateViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val toolbar = binding.appBar

        (this.activity as TransmitFirmwareUpdateFlowActivity)
                .setSupportActionBar(this.binding.appBar)
        toolbar.setNavigationIcon(R.drawable.ic_close_black_24dp)

        toolbar.setNavigationIconColor(Color.BLACK)
        // Closing finishes the whole flow activity instead of popping this fragment.
        toolbar.setNavigationOnClickListener {
            (activity as TransmitFirmwareUpdateFlowActivity).finish()
        }

        toolbar.applyTopMargin(binding.mainLayout)

        with(view!!) {
            // Lets content extend under the status bar, so it works together with the window flags
            // set below.
            systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }

        activity!!.window

        // Draw behind a transparent status bar, with dark status bar icons where supported
        val transparentColor = Color.parseColor("#00000000")
        with(activity!!.window) {
            // A translucent status flag would override statusBarColor, and drawing system bar
            // backgrounds is needed for statusBarColor to apply.
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older devices get the
            // fullscreen layout with default icon colors.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
            statusBarColor = transparentColor
        }

        binding.progressView.setActionRequired(object : Action {
            override fun perform() {
                AlertDialog.Builder(this@FirmwareUpdateProgressFragment.context)
                    .setTitle(R.string.hc_firmware_update_cancel_firmware_title)
                    .setMessage(R.string.hc_firmware_update_cancel_firmware_message)
                    .setPositiveButton(R.string.hc_yes) { di, _ ->
                        sharedViewModel.disposables.dispose()
                        sharedViewModel.mutableState.postValue(TransmitFirmwareUpdateState.Transmitted)

                        di.dismiss()
                    }
                    .setNegativeButton(R.string.hc_no) { di, _ ->
                        di.dismiss()
                    }.show()
            }
        })

        // No factory is given, so this gets the instance the activity already created with its
        // injected factory in its own onCreate.
        sharedViewModel = ViewModelProviders.of(activity!!).get(TransmitFirmwareUpdateViewModel::class.java)

        // Bound to viewLifecycleOwner, so the observers stop when the view is destroyed.
        sharedViewModel.bleState.observe(viewLifecycleOwner, BleStatusObserver(this))
        sharedViewModel.progress.observe(viewLifecycleOwner, ProgressStateObserver(this))

        val file = FileReader.FileHolder.file
        // The file is set elsewhere; without it no transfer starts, and Idle is posted so the
        // progress observer still gets a state.
        if (file == null) {
            sharedViewModel.logInfo("startUpdate: file == null");
            sharedViewModel.mutableProgress.postValue(FirmwareUpdateController.State2.Idle.INSTANCE)
        } else {
            sharedViewModel.startUpdate(file)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_firmware_update_progress, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCleanup() {

    }
}
