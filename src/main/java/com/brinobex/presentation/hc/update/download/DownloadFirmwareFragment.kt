/*
 * Shows the firmware download screen of the update flow and starts the download once its activity
 * is created. It shares a DownloadFirmwareUpdateViewModel scoped to the host activity, so the
 * close icon and the download and connection observers all act on the same state the activity
 * watches. The action button launches TransmitFirmwareUpdateFlowActivity through the activity with
 * request code 1089. The host activity then finishes with RESULT_OK when that activity returns OK
 * under this code.
 */
package com.brinobex.presentation.hc.update.download

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.firmware.download.FirmwareConnectionObserver
import app.firmware.download.FirmwareDownloadObserver
import androidx.lifecycle.ViewModelProviders
import app.ext.common.applyTopMargin
import app.ui.binding.ToolbarProgressBinding
import app.core.common.setFullScreen
import app.ext.common.setNavigationIconColor
import app.chargepoint.usecase.PaymentScreen.ScreenEvent.Submission.Approved
import app.chargepoint.usecase.FileReader.ReadResult
import app.addbankaccount.BaseBindingFragment
import app.ui.components.action.Action
import firmware.update.viewmodel.DownloadFirmwareUpdateViewModel
import com.brinobex.businessapp.R
import com.brinobex.presentation.hc.update.transmition.TransmitFirmwareUpdateFlowActivity
import com.brinobex.ui_components.views.HcPrimaryButtonView

class DownloadFirmwareFragment : BaseBindingFragment() {
    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * These static accessors let code outside the class reach the private binding and the
         * button state. requireBinding fails if it is called before onCreateView has set binding.
         */
        @JvmStatic fun requireBinding(fragment: DownloadFirmwareFragment) = fragment.binding

        @JvmStatic fun restoreState(fragment: DownloadFirmwareFragment) = fragment.getPrimaryButtonState()
    }

    private lateinit var binding: ToolbarProgressBinding
    private lateinit var sharedViewModel: DownloadFirmwareUpdateViewModel

    // The button is enabled once the download is done and the connection is approved
    private fun getPrimaryButtonState(): HcPrimaryButtonView.ButtonState {
        // Both LiveData values are compared by equality, so a null value before the first emission
        // gives DisabledState. For example, Done with a connection not yet Approved stays
        // disabled, and only Done plus Approved gives EnabledState.
        return when {
            sharedViewModel.downloadProgress.value == ReadResult.Done &&
            sharedViewModel.connectionState.value == Approved ->
                HcPrimaryButtonView.ButtonState.EnabledState
            else ->
                HcPrimaryButtonView.ButtonState.DisabledState
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_download_firmware, container, false)
        // Using viewLifecycleOwner stops binding updates once the view is destroyed, even if the
        // fragment instance survives.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        with (binding.appBar) {
            (activity as DownloadFirmwareUpdateFlowActivity).setSupportActionBar(binding.appBar)

            setNavigationIcon(R.drawable.ic_close_black_24dp)
            setNavigationIconColor(Color.BLACK)
            // The listener reads sharedViewModel only when tapped, by which time it has been
            // assigned further down. Posting Exit makes the host activity finish.
            setNavigationOnClickListener {
                sharedViewModel.goToStep(DownloadFirmwareUpdateViewModel.Step.Exit)
            }
            applyTopMargin(binding.mainLayout)

            // view is non-null here because onCreateView has already returned the root. The flags
            // let the layout draw under the system bars.
            view!!.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            activity!!.window.setFullScreen(activity!!, view!!)

            binding.actionButton.actionRequired = Action {
                // This is started on the activity rather than the fragment, so the result for code
                // 1089 reaches the activity's onActivityResult, which closes the whole flow.
                activity?.startActivityForResult(TransmitFirmwareUpdateFlowActivity.createIntent(this@DownloadFirmwareFragment.context!!), 1089)
            }
        }

        // Scoping to the activity returns the instance the activity created with its factory, so
        // this relies on the activity's onCreate having run. It must come before the observers and
        // the download call below.
        sharedViewModel = ViewModelProviders.of(activity!!).get(DownloadFirmwareUpdateViewModel::class.java)

        // Both observers come back to getPrimaryButtonState once their value allows it, because
        // the button needs download done and connection approved together; on the way the
        // download observer sets title, message, progress and error dialogs.
        sharedViewModel.downloadProgress.observe(viewLifecycleOwner, FirmwareDownloadObserver<Any>(this))
        sharedViewModel.connectionState.observe(this, FirmwareConnectionObserver<Any>(this))

        // It is called last so that both observers are registered before the download begins
        // reporting.
        sharedViewModel.downloadFirmwareZip()
    }

    override fun onCleanup() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
