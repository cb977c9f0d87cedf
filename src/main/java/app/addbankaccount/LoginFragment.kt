/*
 * A login form screen that inflates the fragment_login binding and then drives it from a
 * LoginViewModel shared at activity scope. LiveData observers tie the view model to the form: the
 * email value enables the password visibility toggle, the message value sets the first field's
 * validation error, and resetState picks an error text and the error flags of both fields. Error
 * texts go through an ErrorStateView that is built from a view stub on first use and cached until
 * the view is destroyed. onCreateView must run before onActivityCreated, because the binding it
 * assigns is used there.
 */
package app.addbankaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.business.details.LoginViewModel
import app.business.details.PasswordResetContract
import app.business.details.ResetPasswordState
import app.charging.items.ActionStyle
import app.presentation.ErrorStateView
import app.ui.binding.AddressFormBindingBase
import app.ui.binding.LottieAnimationBinding
import app.mobile.presentation.common.touch.ButtonTouchListener as SubmitTouchListener
import com.brinobex.businessapp.R
import com.brinobex.presentation.mobile.widget.design.InputLayout
import com.brinobex.presentation.mobile.widget.showKeyboard

class LoginFragment : BaseBindingFragment() {

    /**
     * Holds the LoginViewModel from the activity scope, typed as PasswordResetContract.
     */
    lateinit var sharedViewModel: PasswordResetContract
    private lateinit var binding : AddressFormBindingBase
    private var errorViewInstance: ErrorStateView? = null
    /**
     * Built on first access and stored in errorViewInstance. The also runs on both branches, so an
     * existing instance is simply reassigned to itself.
     */
    private val errorView: ErrorStateView
        get() = errorViewInstance ?: run {
        val errorStub = binding.stubHolder
        // Reuse the binding of an already inflated stub, otherwise inflate and bind it now.
        val errorBinding = if (errorStub.isInflated) {
            errorStub.binding as LottieAnimationBinding
        } else {
            // Reached only when the stub is not yet inflated. The !! operators throw if the stub
            // view or the bind result is null.
            DataBindingUtil.bind<ViewDataBinding>(errorStub.viewStub?.inflate()!!)!! as LottieAnimationBinding
        }
        ErrorStateView(errorBinding)
    }.also { errorViewInstance = it }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoping to the activity gives every fragment of the same activity one shared
        // LoginViewModel instance.
        sharedViewModel = ViewModelProviders.of(activity!!).get(LoginViewModel::class.java)
        binding.setFormModel(sharedViewModel)
        binding.actionBinding!!.listener = sharedViewModel.validator
        sharedViewModel.email.observe(viewLifecycleOwner, Observer<String?> {
            // For example, an email of "" or "  " disables the toggle, while "a" enables it.
            binding.secondLayout.isPasswordVisibilityToggleEnabled = !it.isNullOrBlank()
        })

        val colors = ContextCompat.getColorStateList(
            context!!,
            R.color.color_states_button_secondary_dark
        )!!

        val rippleColor = ContextCompat.getColor(
            context!!,
            R.color.newmotion_buttons_notifications_info_color
        )
        binding.actionBinding!!.setState(ActionStyle(colors, rippleColor))

        sharedViewModel.message.observe(viewLifecycleOwner, Observer<String?> {
            // A null message becomes InputLayout.NONE.
            binding.firstLayout.setValidationErrorMessage(it ?: InputLayout.NONE)
        })

        sharedViewModel.resetState.observe(viewLifecycleOwner, Observer {
            // Idle maps to the general retry text and Sending to the login error text, and both
            // are shown. Null shows nothing.
            val error: String? = when (it) {
                is ResetPasswordState.Idle -> resources.getString(R.string.general_error_please_try_again)
                is ResetPasswordState.Sending -> resources.getString(R.string.onb_login_error)
                null -> null
            }
            error?.let(errorView::navigateTo)
            // Sending sets the error flag on both fields, while Idle and null clear it on both.
            when (it) {
                is ResetPasswordState.Idle -> {
                    binding.firstLayout.setError(false)
                    binding.secondLayout.setError(false)
                }
                is ResetPasswordState.Sending -> {
                    binding.firstLayout.setError(true)
                    binding.secondLayout.setError(true)
                }
                null -> {
                    binding.firstLayout.setError(false)
                    binding.secondLayout.setError(false)
                }
            }

        })
        binding.firstLayout.editText?.showKeyboard()
        // Next on the password field calls validator.reset and consumes the action. Any other
        // action returns false, so default handling proceeds.
        binding.secondLayout.editText?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                sharedViewModel.validator.reset()
                true
            } else {
                false
            }
        }

        // A single shared listener instance is used for the submit button.
        binding.submitButton.setOnTouchListener(SubmitTouchListener.INSTANCE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = inflateBinding(inflater, container, R.layout.fragment_login)

        return binding.root
    }

    override fun onCleanup() {}

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the cache makes the next view build a new ErrorStateView from its own binding
        // instead of the destroyed one.
        errorViewInstance = null
    }
}
