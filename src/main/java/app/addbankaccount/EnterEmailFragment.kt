/*
 * Shows the e-mail entry step of the add-account flow, driven by an activity-scoped view model
 * shared with the host activity. On activity creation it hands the model's screen action and
 * progress indicator to the activity, binds the model to the layout, and observes the subtitle and
 * error signals. The IME "next" key triggers the model's message6 reset. Error messages go through
 * a lazily created presenter over a view stub, cleared when the view is destroyed.
 */
package app.addbankaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.business.details.AddAccountViewModel
import app.business.details.StateHolder.ScreenViewModel
import app.business.details.StateHolder.Signal
import app.charging.items.ActionStyle
import app.presentation.ErrorStateView
import app.presentation.Navigator
import app.ui.binding.InputActionBindingBase
import app.ui.binding.LottieAnimationBinding as ViewError2Binding
import app.ui.observers.CardErrorListener
import app.ui.observers.CardStatusListener
import com.brinobex.businessapp.R
import com.brinobex.presentation.mobile.widget.design.InputLayout
import com.brinobex.presentation.mobile.widget.showKeyboard

class EnterEmailFragment: BaseBindingFragment() {
    internal lateinit var binding: InputActionBindingBase
    private lateinit var sharedViewModel: ScreenViewModel

    // Reuses the error stub's binding, inflating the stub on first use.
    private var errorPresenterHolder: Navigator? = null
    /**
     * Returns the cached presenter or builds it from the actionBar stub, reusing the stub's
     * binding when it is already inflated.
     */
    private val errorPresenter: Navigator get() = errorPresenterHolder ?: run {
        val errorStub = binding.actionBar
        val errorBinding = if (errorStub.isInflated) {
            errorStub.binding as ViewError2Binding
        } else {
            DataBindingUtil.bind<ViewError2Binding>(errorStub.viewStub?.inflate()!!)!!
        }
        ErrorStateView(errorBinding).also { errorPresenterHolder = it }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The cast throws ClassCastException if the model is not a ScreenViewModel.
        sharedViewModel = ViewModelProviders.of(activity!!).get(AddAccountViewModel::class.java) as ScreenViewModel

        (activity as? CardErrorListener)?.onCardError(sharedViewModel.screenAction)
        (activity as? CardStatusListener)?.onCardStatus(sharedViewModel.getProgressIndicator())

        binding.item = sharedViewModel
        // Applies the new item immediately rather than on the next frame, so the bound views hold
        // model state before the setup below.
        binding.executePendingBindings()

        binding.actionBinding.listener = sharedViewModel.message6
        // The double-bang throws if the color state list resource cannot be resolved.
        binding.actionBinding.setState(ActionStyle(ContextCompat.getColorStateList(context!!, R.color.color_states_button_secondary)!!, null))

        binding.inputLayout.setCollapsedErrorColor()

        sharedViewModel.subtitle.observe(viewLifecycleOwner, Observer {
            // A null subtitle becomes InputLayout.NONE, clearing the message.
            binding.inputLayout.setValidationErrorMessageColor(it ?: InputLayout.NONE)
        })

        sharedViewModel.errorTracker.observe(viewLifecycleOwner, Observer {
            // The when expression has no else, so Ping, Scroll and null must cover every value.
            // Only Ping produces a message, which inflates the error stub on first use.
            val message = when (it) {
                is Signal.Ping -> resources.getString(R.string.general_error_please_try_again)
                is Signal.Scroll, null -> null
            }
            if (message != null) {
                errorPresenter.navigateTo(message)
            }
        })

        binding.inputLayout.editText?.let { showKeyboard(it) }

        binding.inputLayout.editText?.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                // Consumes the "next" action by returning true; other actions return false and
                // keep their default handling.
                EditorInfo.IME_ACTION_NEXT -> {
                    sharedViewModel.message6.reset()
                    true
                }
                else -> false
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = inflateBinding(inflater, container, R.layout.fragment_enter_email)
        return binding.root
    }

    override fun onCleanup() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Forgets the presenter bound to the destroyed view so a recreated view gets a fresh one.
        errorPresenterHolder = null
    }
}
