/*
 * View contract for a login screen: loading, dialogs, messages and reset, a login call per intent,
 * and one click stream for each button.
 */
package app.presentation

import androidx.annotation.StringRes
import app.charging.ChargeCode
import app.presentation.events.Action
import g.a.b.a.events.ContextHolder
import io.reactivex.Observable

@Suppress("PropertyName")
interface LoginView2 : BaseView, ContextHolder, Action {
    fun setLoading(loading: Boolean)
    fun showDialog(title: String, message: String)
    /**
     * The Single yields one outcome, Ok or Cancelled, for the given intent.
     */
    fun login(intent: LoginIntent): io.reactivex.Single<LoginOutcome>
    fun hideSpinner()
    fun reset()
    fun showMessage(isError: Boolean, message: String)
    /**
     * Nullable: there may be no current screen.
     */
    fun currentScreen(): SubscriptionView?
    fun observeTitle(): Observable<String>

    val onLoginClicks: Observable<Any>
    val onRetryClicks: Observable<Any>
    val onDismissClicks: Observable<Any>
    val onLinkClicks: Observable<Any>
    val onCancelClicks: Observable<Any>
    val onConfirmClicks: Observable<Any>
    val onHelpClicks: Observable<Any>
    val onOkClicks: Observable<Any>
    val onCloseClicks: Observable<Any>

    sealed class LoginIntent {
        object Idle : LoginIntent()
        // Sent once the login prompt has completed, so the pending action goes ahead.
        object Proceed : LoginIntent()
        // Carries the charge code to act on and a string resource id for the message explaining
        // the login.
        data class RationaleLogin(val request: ChargeCode, @StringRes val message: Int) : LoginIntent()
    }

    enum class LoginOutcome {
        Ok, Cancelled
    }
}
