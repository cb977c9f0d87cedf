/*
 * Declares what a charge-session view model exposes: LiveData of sealed card-selection, charge and
 * session states, plus logout and refresh actions for the view to call.
 */
package app.business.details

import androidx.lifecycle.LiveData

interface ChargeSessionContract {
    sealed class CardSelection {
        data class OneCard(@JvmField val cardName: String): CardSelection()
        object Unselected: CardSelection()
        object Dismissed: CardSelection()
    }
    sealed class ChargeState {
        object Ready : ChargeState()
    }
    sealed class SessionState {
        object Idle : SessionState ()
    }
    val cardState: LiveData<ChargeState>
    val cardSelection: LiveData<CardSelection>
    val sessionState: LiveData<SessionState>
    fun onLogoutClicked()
    fun refresh()
}
