/*
 * Runs a camera screen for registering a charge card. onCreate binds the layout, injects its
 * dependencies through a component built from the application, and gets the scan view model, whose
 * LiveData fields drive the screen's observers. A permission request runs on the injected worker
 * scheduler, and its mapped result is handed to the view model. The camera preview follows the
 * lifecycle: onResume starts it from cameraSource and enables cameraState, onPause stops it, and
 * onDestroy releases it. Every @Inject field is read only after the component call in onCreate has
 * filled it.
 */
package com.brinobex.presentation.mobile.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import app.account.PermissionChecker
import app.account.PermissionObtainer
import app.business.details.ScanChargeCardViewModel as ChargeCardViewModel
import app.business.details.ScanChargeCardViewModel as ChargeCardViewModelImpl
import com.brinobex.businessapp.R
import app.charging.items.ActionStyle
import app.di.FragmentBuilderProvider
import app.di.builders.ActivityBuilders
import app.di.builders.FragmentBuilders
import app.di.component.ComponentBuilder
import app.di.subcomponents.ScanChargeCardActivityInjector as ScanChargeCardComponent
import app.di.modules.flow.ScanChargeCardModule
import app.error2.ScreenTracker as ScreenAnalytics
import app.core.common.skipWhileRestoring
import com.brinobex.presentation.mobile.camera.CameraSource
import app.subscription.countries.PermissionAction
import app.ui.barcode.BarcodeProcessor
import app.ui.binding.BaseCameraBinding
import app.ui.observers.BaseThemedActivity
import app.ui.observers.CardScannedObserver
import app.ui.observers.PermissionCheckedFunction
import app.ui.observers.ScanChargeCardResultMapper
import app.ui.observers.ScanCloseClickListener
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import unnamed.IndexedObserver

class ScanChargeCardActivity : BaseThemedActivity(),
    FragmentBuilders
{

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var permissionsHelper: PermissionChecker

    @Inject
    lateinit var obtainPermission: PermissionObtainer

    @Inject
    lateinit var permissionAction: PermissionAction

    @Inject
    lateinit var screenAnalytics: ScreenAnalytics

    @Inject
    lateinit var worker: Scheduler

    @Inject
    lateinit var mainScheduler: Scheduler

    lateinit var binding: BaseCameraBinding

    @JvmField var cameraSource: CameraSource? = null

    private lateinit var viewModelCharge: ChargeCardViewModel


    // Read lazily on first access, once the intent is available. When the extra is absent it falls
    // back to Activity.RESULT_CANCELED, which is 0.
    val requestCode: Int by lazy {
        intent.getIntExtra(
            "extra_request_code",
            Activity.RESULT_CANCELED
        )
    }

    @JvmField var cameraState: BarcodeProcessor? = null

    @Inject
    lateinit var fragmentComponentBuilders: FragmentBuilderProvider

    // Passes fragment component lookups to the injected provider, so it works only after onCreate
    // has run injection.
    override fun fragmentBuilder(fragmentClass: Class<out Fragment>): ComponentBuilder<*, *> {
        return fragmentComponentBuilders.fragmentBuilder(fragmentClass)
    }

    // Only request code 9002 with RESULT_OK counts: the screen then returns RESULT_OK to its
    // caller and closes. Every other result leaves the screen open.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 9002) {
            when {
                resultCode == Activity.RESULT_OK -> {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_scan_charge_card)!!
        binding.lifecycleOwner = this

        binding.toolbar.apply {
            setNavigationIcon(R.drawable.ic_close_24dp)
            title = getString(R.string.register_charge_card)
            setNavigationOnClickListener(ScanCloseClickListener(this@ScanChargeCardActivity))
        }

        ((application as ActivityBuilders)
            .activityBuilder(ScanChargeCardActivity::class.java) as ScanChargeCardComponent.Builder)
            .withModule(ScanChargeCardModule(this))
            .build()
            .injectScanChargeCardActivity(this)

        // The factory used here is set by the injection call just above, so moving this earlier
        // would throw on the uninitialized lateinit field. onStart runs on the instance the
        // provider returns, so a retained view model gets it again after recreation.
        viewModelCharge = ViewModelProviders
            .of(this, viewModelFactory)
            .get(ChargeCardViewModelImpl::class.java)
            .apply(ChargeCardViewModel::onStart)

        screenAnalytics.trackScreen(this, "activate_token_camera")

        viewModelCharge.submitEnabled.observe(
            this,
            IndexedObserver(0, this)
        )
        // Errors and progress go through skipWhileRestoring with the saved state, while
        // submitEnabled above is observed without it.
        viewModelCharge.errorMessage.skipWhileRestoring(savedInstanceState).observe(
            this,
            CardScannedObserver<String>(this@ScanChargeCardActivity)
        )

        viewModelCharge.progressVisible.skipWhileRestoring(savedInstanceState).observe(
            this,
            IndexedObserver(1, this)
        )

        // The permission check is subscribed on the worker scheduler. Its result is mapped by
        // ScanChargeCardResultMapper, and a success reaches PermissionCheckedFunction, which holds
        // the view model. The subscription joins disposables.
        obtainPermission.obtain(3, permissionAction, null)
            .subscribeOn(worker)
            .flatMap(ScanChargeCardResultMapper(this))
            .subscribeBy(
                onSuccess = PermissionCheckedFunction(viewModelCharge) as (Boolean) -> Unit
            )
            .addTo(disposables)

        // The action button reports to the view model's paymentState and uses the secondary button
        // colour states. The !! fails at once if that colour resource resolves to null.
        binding.actionBinding.apply {
            listener = viewModelCharge.paymentState
            setState(ActionStyle(
                ContextCompat.getColorStateList(
                    this@ScanChargeCardActivity,
                    R.color.color_states_button_secondary
                )!!,
                null
            ))
        }
    }

    override fun onDestroy() {
        binding.preview.release()

        super.onDestroy()
    }

    override fun onPause() {
        binding.preview.stop()

        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The preview start is attempted before cameraState is enabled, so processing turns on
        // only after that attempt.
        startCameraSource()
        cameraState?.enabled = true
    }

    @SuppressLint("MissingPermission")
    fun startCameraSource() {
        val code = GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(this)
        // A failed Play Services check shows the error dialog with request code 9001 but does not
        // return, so the camera start below is still attempted.
        if (code != ConnectionResult.SUCCESS) {
            GoogleApiAvailability.getInstance()
                .getErrorDialog(this, code, 9001)
                .show()
        }

        val source = cameraSource
        // Skipped when no source is set or it has already started, so repeated resumes don't start
        // it twice.
        if (source != null && !source.started) {
            try {
                binding.preview.start(
                    source,
                    binding.overlay
                )
            } catch (e: Exception) {
                if (debugMode) {
                    logger.errorWithThrowable(logTag, "Unable to start camera source.", e)
                }
                // Once the source is cleared after a failed start, later resumes skip the camera
                // until a new source is assigned.
                cameraSource = null
            }
        }
    }

    companion object {
        /** The screen's view model, for the observers and functions that act on it. */
        @JvmStatic
        fun requireViewModel(activity: ScanChargeCardActivity): ChargeCardViewModel = activity.viewModelCharge
    }
}
