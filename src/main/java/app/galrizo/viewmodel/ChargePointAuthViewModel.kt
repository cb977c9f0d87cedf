/*
 * Holds the state of charge point authentication for a screen: the current AuthState, one-off
 * AuthEvents and a loading flag. Each is exposed read-only, backed by a public mutable holder. The
 * dependencies are public fields and no method here uses them, so the authentication work and the
 * posting of results are done by code outside this class.
 */
package app.galrizo.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import app.charging.events.EventTracker
import app.chargepoint.usecase.Charger
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler

class ChargePointAuthViewModel(
    app: Application,
    @JvmField val authenticateChargePoint: Charger,
    @JvmField val appAnalytics: EventTracker,
    @JvmField val worker: Scheduler)
    : AndroidViewModel(app) {

    /**
     * Read-only views of the holders below; this class and its result handler push new values.
     */
    val state: LiveData<AuthState>
        get() = mutableState

    val event: LiveData<AuthEvent>
        get() = mutableEvent

    val loading: LiveData<Boolean>
        get() = mutableLoading

    /**
     * New MutableLiveData holds no value, so observers receive nothing until a first value is
     * posted.
     */
    @JvmField val mutableState = MutableLiveData<AuthState>()
    @JvmField val mutableEvent = MutableLiveData<AuthEvent>()
    @JvmField val mutableLoading = MutableLiveData<Boolean>()

    sealed class AuthState {
        object Authenticating : AuthState()
        object Authenticated : AuthState()
        object Failed : AuthState()
        object Cancelled : AuthState()
    }

    /**
     * One-off navigation requests, kept apart from state so they are not treated as the lasting
     * screen state.
     */
    sealed class AuthEvent {
        object ShowSettings : AuthEvent()
        object ShowLogin : AuthEvent()
        object Dismiss : AuthEvent()
    }
}
