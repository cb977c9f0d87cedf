/*
 * The constructor starts the only load: the card source is read on the worker scheduler, the
 * result becomes a CardSelection on the ui scheduler and is posted to cardSelection, and any error
 * posts Dismissed instead. The two button methods only post fixed values to their own LiveData and
 * do not depend on the load. The load's subscription sits in a CompositeDisposable that onCleared
 * disposes.
 */
package com.brinobex.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.business.details.ChargeSessionContract
import app.business.details.ChargeSessionContract.CardSelection
import app.chargecard.LanleViaSource
import app.charging.session.ItemsOptional
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

/**
 * The token alert's view model: reads the user's charge cards once and tells the screen whether
 * the alert names one card, speaks of several, or has nothing to say (no cards: the screen
 * closes). The primary button asks for the app download page, the secondary one for the
 * learn-more page.
 */
class ChargeCardViewModelImpl(
    private val worker: Scheduler,
    private val ui: Scheduler,
    private val chargeCards: LanleViaSource
) : ViewModel(), ChargeSessionContract {
    /**
     * These are the contract's outputs: cardSelection is set only by the load below, and the other
     * two only by the button methods.
     */
    override val cardState = MutableLiveData<ChargeSessionContract.ChargeState>()
    override val cardSelection = MutableLiveData<CardSelection>()
    override val sessionState = MutableLiveData<ChargeSessionContract.SessionState>()
    /**
     * Holds the load's subscription so that onCleared can end it.
     */
    private val disposables = CompositeDisposable()

    init {
        // The load runs as the view model is created, before any observer attaches; LiveData keeps
        // the last value, so a later observer still receives the selection.
        chargeCards.getChargeTokensOnce()
            .subscribeOn(worker)
            .observeOn(ui)
            .map { selectionOf(it) }
            .subscribeBy(onSuccess = {
                cardSelection.value = it
            }, onError = {
                cardSelection.value = CardSelection.Dismissed
            }).addTo(disposables)
    }

    /** Primary button: the download page of the app the cards move to. */
    override fun refresh() {
        // LiveData dispatches on every setValue, even when the value is unchanged, so each press
        // reaches the active observer.
        sessionState.value = ChargeSessionContract.SessionState.Idle
    }

    /** Secondary button: the learn-more page. */
    override fun onLogoutClicked() {
        // Like refresh, this posts a fixed value on every call, so repeated presses each reach the
        // observer.
        cardState.value = ChargeSessionContract.ChargeState.Ready
    }

    override fun onCleared() {
        // Disposing ends a load that is still running, so no selection is posted after the view
        // model is cleared.
        disposables.dispose()
    }

    companion object {
        /**
         * One card is named (its own name, else its printed number); several give the general
         * message; none dismiss the alert.
         */
        @JvmStatic
        fun selectionOf(cards: ItemsOptional): CardSelection {
            // Any value other than Present counts as no cards. For example, one card with a null
            // name and the printed number "1234" gives OneCard("1234"), and one card with both
            // null gives OneCard(""). Two or more cards give Unselected, whatever their names.
            val items = (cards as? ItemsOptional.Present)?.items.orEmpty()
            return when (items.size) {
                0 -> CardSelection.Dismissed
                1 -> CardSelection.OneCard(items[0].name ?: items[0].printedNumber.orEmpty())
                else -> CardSelection.Unselected
            }
        }
    }
}
