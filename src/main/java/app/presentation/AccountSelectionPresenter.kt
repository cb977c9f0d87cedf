/*
 * States for account selection: loaded accounts with a nullable selected id, a failure with its
 * message, or no accounts.
 */
package app.presentation

import app.charging.session.PaymentAccountDetails
import app.charging.session.PaymentId

interface AccountSelectionPresenter {

    sealed class AccountState {
        data class Loaded(@JvmField val paymentAccounts: List<PaymentAccountDetails>, @JvmField val selectedAccount: PaymentId?): AccountState()
        data class LoadFailed(val errorMessage: String): AccountState()
        object Empty: AccountState()
    }
}
