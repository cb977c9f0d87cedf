/*
 * Shows the reset-password email form and connects it to a view model scoped to the activity.
 * onCreateView inflates the binding. onActivityCreated then binds the view model, styles the
 * action bar and subscribes to the warning and confirmation streams. Warning text goes to the
 * email field's validation message, while a confirmation becomes a string shown through an error
 * presenter that is built on first use. The email field gets the keyboard, and its IME next action
 * calls reset on the view model's navigation.
 */
package com.brinobex.presentation.mobile.fragment

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.ui.binding.InputFormBinding3
import app.ui.binding.LottieAnimationBinding as ViewError2Binding
import app.charging.items.ActionStyle
import app.addbankaccount.BaseBindingFragment
import app.presentation.ErrorStateView
import app.presentation.Navigator
import app.business.details.AccountSetupViewModel
import app.business.details.Confirmation
import app.business.details.ViewStateContract
import com.brinobex.businessapp.R
import com.brinobex.presentation.mobile.widget.design.InputLayout
import com.brinobex.presentation.mobile.widget.showKeyboard

class ResetPasswordEnterEmailFragment: BaseBindingFragment() {

    lateinit var binding: InputFormBinding3
    lateinit var sharedViewModel: ViewStateContract
    /**
     * Being lazy, this is first read from the liveState observer, after onCreateView has assigned
     * binding. The isInflated check reuses a stub that is already inflated instead of inflating it
     * a second time.
     */
    private val errorPresenter: Navigator by lazy {
        // Reuse the error view when the stub is already inflated, otherwise inflate and bind it
        val errorStub = binding.errorStub
        val errorBinding = if (errorStub.isInflated) {
            errorStub.binding as ViewError2Binding
        } else {
            DataBindingUtil.bind<ViewError2Binding>(errorStub.viewStub?.inflate()!!)!!
        }
        ErrorStateView(errorBinding)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // ViewModelProviders.of(activity) returns the instance held by the activity, so other
        // fragments in that activity share it. activity!! throws if the fragment is not attached.
        sharedViewModel = (ViewModelProviders.of(activity!!).get(AccountSetupViewModel::class.java) as ViewStateContract).apply {
            binding.setViewModel(this)
        }
        // Flushes the view model binding right away, so the layout holds its values before the
        // observers below run.
        binding.executePendingBindings()

        binding.actionBar.apply {
            listener = sharedViewModel.navigation
            setState(ActionStyle(ContextCompat.getColorStateList(context!!, R.color.color_states_button_secondary_dark)!!,
                ContextCompat.getColor(context!!, R.color.newmotion_buttons_notifications_info_color)))
        }

        // A null warning is passed on as InputLayout.NONE rather than as null.
        sharedViewModel.warningMessage.observe(this, Observer<String?> { message ->
            binding.emailLayout.setValidationErrorMessage(message ?: InputLayout.NONE)
        })

        sharedViewModel.liveState.observe(this, Observer<Confirmation?> { confirmation ->
            when (confirmation) {
                is Confirmation.Confirmed -> {
                    resources.getString(R.string.general_error_please_try_again)
                }
                // A null state yields null, so the let below is skipped and nothing is shown.
                null -> null
            }?.let { errorPresenter.navigateTo(it) }
        })

        binding.emailLayout.editText?.showKeyboard()

        // The keyboard's "next" action triggers the same action as the button
        binding.emailLayout.editText?.setOnEditorActionListener(object: TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the next action is consumed by returning true. Any other action returns
                // false and falls through to the default handling.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    sharedViewModel.navigation.reset()
                    return true
                }
                return false
            }
        })

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding must be assigned here, because onActivityCreated and the lazy errorPresenter
        // both read it afterwards.
        binding = inflateBinding(inflater, container, R.layout.fragment_reset_password_enter_email) as InputFormBinding3
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCleanup() {
    }
}
