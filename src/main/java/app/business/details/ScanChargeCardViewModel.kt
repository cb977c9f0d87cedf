/*
 * Android view model that survives screen recreation and owns three LiveData cells the screen
 * observes, plus the manual-entry button. Calls from the main thread set values directly. The
 * permission answer comes from another thread, so it is posted. onStart resets the camera flag for
 * each new screen before onPermissionChecked sets it.
 */
package app.business.details

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.charging.items.ActionViewModel
import app.charging.items.StatefulViewModel
import com.brinobex.businessapp.R

/**
 * The charge card scanning screen's view model: holds whether the camera may run (the result of
 * the camera permission check, kept across recreation), the card number the scanner read (an
 * event, cleared once the screen has acted on it) and the request to enter the number by hand
 * (the "enter manually" button, also an event).
 */
class ScanChargeCardViewModel(res: Resources) : ViewModel() {

    /** True once the camera permission is granted: the screen then builds and starts the camera. */
    val submitEnabled = MutableLiveData<Boolean>()

    /** The card number last read by the scanner; null or empty once it has been handled. */
    val errorMessage = MutableLiveData<String>()

    /** True when the user asked to type the card number: the screen opens the entry form. */
    val progressVisible = MutableLiveData<Boolean>()

    /** The "enter manually" button. */
    val paymentState: StatefulViewModel =
        object : ActionViewModel(res.getString(R.string.tokens_scan_enter_manual), true) {
            // Tapping the button asks for the entry form. It sets the value directly, so it must
            // run on the main thread.
            override fun reset() {
                progressVisible.value = true
            }
        }

    /**
     * Called on every creation of the screen: the camera stays off until the permission check of
     * the new screen answers.
     */
    fun onStart() {
        // Uses setValue, so this must be called on the main thread.
        submitEnabled.value = false
    }

    /**
     * Without the camera permission the number can only be typed, so the entry form opens. The
     * answer arrives on the worker thread, so the values are posted.
     */
    fun onPermissionChecked(granted: Boolean) {
        submitEnabled.postValue(granted)
        if (!granted) {
            progressVisible.postValue(true)
        }
    }

    /** A number read by the scanner. */
    fun showMessage(value: String) {
        errorMessage.value = value
    }

    /** The screen has taken the read number: it is cleared so it isn't handled twice. */
    fun onRetry() {
        // Also resets the manual-entry flag to false, so both events start empty again.
        errorMessage.value = null
        progressVisible.value = false
    }
}
