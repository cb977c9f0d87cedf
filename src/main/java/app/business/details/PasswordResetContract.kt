/*
 * Describes a password reset screen model. Email, title and message are writable LiveData, while
 * actions and resetState can only be read. requestReset starts the request, and
 * ResetPasswordRequest carries an Email that may be null.
 */
package app.business.details

import androidx.lifecycle.LiveData
import app.charging.items.StatefulViewModel
import app.time.duration.Email

interface PasswordResetContract {

    val email: androidx.lifecycle.MutableLiveData<String>
    val title: androidx.lifecycle.MutableLiveData<String>
    val message: androidx.lifecycle.MutableLiveData<String>

    val actions: LiveData<ResetPasswordAction>
    val resetState: LiveData<ResetPasswordState>

    val validator: StatefulViewModel

    fun requestReset()

    sealed class ResetPasswordAction {
        data class ResetPasswordRequest(@JvmField val email: Email?) : ResetPasswordAction()

        object Confirmed : ResetPasswordAction()
        object Dismiss : ResetPasswordAction()
    }

}
