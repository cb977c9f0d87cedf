/*
 * Shows a Bluetooth state banner and drives the location permission needed before connecting to a
 * charge point. In onActivityCreated it injects its dependencies, then fetches a
 * BleConnectionViewModel scoped to the activity and observes its bleState and cpState. It also
 * toggles part of the banner as navigation moves between destinations. checkLocationPermission
 * either connects at once or requests the permission. The answer arrives in
 * onRequestPermissionsResult, which connects on a grant or, on a denial, dismisses the flow and
 * offers the app settings.
 */
package app.ble.banner

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import app.presentation.injection.DeviceInjector
import app.di.fragment.PlainBinding
import app.viewmodel.factory.MapViewModelFactory
import app.chargepoint.usecase.PaymentScreen
import app.addbankaccount.BaseBindingFragment
import app.ext.common.checkPermission
import app.ui.binding.InfoRowBinding
import app.ext.common.routeToAppSettings
import com.brinobex.businessapp.R
import javax.inject.Inject

/**
 * A simple [Fragment] subclass.
 */
class BleStateBannerFragment : BaseBindingFragment() {

    companion object {
        /**
         * Static accessor for the binding; it throws if called before onCreateView has set the
         * lateinit field.
         */
        @JvmStatic fun getBinding(fragment: BleStateBannerFragment) = fragment.binding
    }

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory
    lateinit var viewModel: BleConnectionViewModel
    lateinit var binding: InfoRowBinding
    /**
     * Written by onActivityResult, checkLocationPermission and onRequestPermissionsResult.
     */
    @JvmField var permissionGranted = false
    /**
     * Kept so that a later grant can dismiss the dialog shown after a denial.
     */
    private var permissionDialog: AlertDialog? = null
    /**
     * Read once on first use; missing arguments or a missing key both count as true.
     */
    private val startPairing by lazy { arguments?.getBoolean("start_pairing", true) ?: true }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ble_state_banner, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Injection has to finish here, before viewModelFactory is used to build the view model
        // below.
        super.onActivityCreated(savedInstanceState)
        (createSubcomponentBuilder(BleStateBannerFragment::class.java) as DeviceInjector.Builder)
            .withModule(PlainBinding())
            .build()
            .inject(this)

        // Scoping to the activity means other fragments of the same activity get this same view
        // model instance.
        viewModel =
            ViewModelProviders.of(activity!!, viewModelFactory).get(BleConnectionViewModel::class.java)

        viewModel.bleState.observe(this, BleStatusObserver(this))
        viewModel.cpState.observe(this, CpStateObserver(this))
        // startPairing true passes 0L and false passes 1L.
        viewModel.init(if (startPairing) 0L else 1L)

        val navController = Navigation.findNavController(activity!!, R.id.nav_host)
        // valueText is visible only while the destination is hc_more and hidden on every other
        // destination.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.hc_more) {
                binding.valueText.visibility = View.VISIBLE
            } else {
                binding.valueText.visibility = View.GONE
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1001 is handled here; a null context counts as not granted.
        if (requestCode == 1001) {
            permissionGranted = context?.let { it.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION) } ?: false
        }
    }

    fun checkLocationPermission() {
        val context = context!!
        permissionGranted = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        if (!permissionGranted) {
            // 2 is the request code handled in onRequestPermissionsResult
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 2)
        } else {
            // With the permission already held, a connection starts only when pairing was asked
            // for; otherwise nothing happens.
            if (startPairing) {
                viewModel.connectCp()
            }
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // If request is cancelled, the result arrays are empty, so the grantResult has length of 0.
        if (requestCode == 2) {
            // On a grant, any dialog from an earlier denial is closed, and the connection starts
            // without checking startPairing.
            if ((grantResults.isNotEmpty()) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                permissionDialog?.dismiss()
                permissionGranted = true
                viewModel.connectCp()
            } else if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                // Posting Dismissed tells cpState observers that the connection flow has ended.
                viewModel.cpStateData.postValue(PaymentScreen.ScreenEvent.Dismissed)
                // The dialog's only button sends the user to this app's system settings page,
                // where the permission can be granted by hand.
                permissionDialog = AlertDialog.Builder(context!!)
                    .setMessage(R.string.no_location_permission)
                    .setPositiveButton(R.string.hc_settings) { _, _ ->
                        this@BleStateBannerFragment.routeToAppSettings()
                    }
                    .show()
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCleanup() {
    }
}
