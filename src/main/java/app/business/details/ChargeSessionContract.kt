package app.business.details

import androidx.lifecycle.LiveData

/**
 * View-facing contract; each state is exposed as read-only LiveData.
 */
interface ChargeSessionContract {
    /**
     * Unselected means no choice yet, while Dismissed means the choice was closed.
     */
    sealed class CardSelection {
        data class OneCard(val cardName: String): CardSelection()
        object Unselected: CardSelection()
        object Dismissed: CardSelection()
    }
    sealed class ChargeState {
        object Ready : ChargeState()
    }
    sealed class SessionState {
        object Idle : SessionState ()
    }
    fun getCardState(): LiveData<ChargeState>
    fun getCardSelection(): LiveData<CardSelection>
    fun getSessionState(): LiveData<SessionState>
    fun onLogoutClicked()
    fun refresh()
}
