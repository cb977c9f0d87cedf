/*
 * Navigates up from the token-name edit dialog once an observed state equals the Saved edit state,
 * using the navigation host of the dialog's activity.
 */
package app.tokenname

import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import app.tokenname.di.EditChargeTokenViewModel
import com.brinobex.businessapp.R
import com.brinobex.presentation.hc.token_name.EditTokenNameDialogFragment

class TokenNameNavObserver<T>(private val dialog: EditTokenNameDialogFragment) : Observer<T>  {
    override fun onChanged(state: T) {
        // Any other state, including null, leaves navigation unchanged.
        if ((state as EditChargeTokenViewModel.EditChargeTokenState?) == EditChargeTokenViewModel.EditChargeTokenState.Saved) {
            val navHostFragment = dialog.activity?.supportFragmentManager?.findFragmentById(R.id.nav_host) as NavHostFragment
            navHostFragment.navController.navigateUp()
        }
    }
}
