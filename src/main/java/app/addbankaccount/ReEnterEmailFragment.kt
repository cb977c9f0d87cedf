/*
 * An email entry screen bound to an AddAccountViewModel shared at activity scope and held as
 * StateHolder.ScreenObserver. Once the activity exists, the screen hands the view model's pending
 * value and getProgressIndicator4() to the activity, if it implements the matching listener
 * interfaces. It then binds the model and styles the action button. The subtitle is shown as the
 * field's validation message, and a Ping from errorTracker shows the general retry error through
 * an ErrorStateView. That view is inflated from a stub on first use and cached only for the
 * current view lifecycle.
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
import app.business.details.AddAccountViewModel
import app.business.details.StateHolder
import app.charging.items.ActionStyle
import app.presentation.ErrorStateView
import app.ui.binding.InputFormBinding2
import app.ui.binding.LottieAnimationBinding
import app.ui.observers.CardErrorListener
import app.ui.observers.CardStatusListener
import com.brinobex.businessapp.R
import com.brinobex.presentation.mobile.widget.design.InputLayout
import com.brinobex.presentation.mobile.widget.showKeyboard

class ReEnterEmailFragment : BaseBindingFragment() {
    private lateinit var sharedViewModel: StateHolder.ScreenObserver
    lateinit var binding : InputFormBinding2
    private var errorViewHolder: ErrorStateView? = null
    private val errorView: ErrorStateView
        get() = errorViewHolder ?: run {
        val errorStub = binding.errorStub
        // Reuse the binding of an already inflated stub, otherwise inflate and bind it now.
        val errorBinding = if (errorStub.isInflated) {
            errorStub.binding as LottieAnimationBinding
        } else {
            // Reached only when the stub is not yet inflated. The !! operators throw if the stub
            // view or the bind result is null.
            DataBindingUtil.bind<ViewDataBinding>(errorStub.viewStub?.inflate()!!)!! as LottieAnimationBinding
        }
        ErrorStateView(errorBinding).also { errorViewHolder = it }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The activity scope means this instance is shared with other fragments of the same
        // activity.
        sharedViewModel = ViewModelProviders.of(activity!!).get(AddAccountViewModel::class.java)
        (activity as? CardErrorListener)?.let { it ->
            it.onCardError(sharedViewModel.pending)
        }
        (activity as? CardStatusListener)?.let { it ->
            it.onCardStatus(sharedViewModel.getProgressIndicator4())
        }
        binding.viewModel = sharedViewModel
        // Applies the bound view model to the views now rather than at the next frame.
        binding.executePendingBindings()
        // message5 is both the action button's listener and the object reset on the keyboard Next
        // action.
        binding.actionBinding.listener = sharedViewModel.message5
        val btnTextColor =
            ContextCompat.getColorStateList(
                context!!,
                R.color.color_states_button_secondary
            )!!
        // Passing null leaves the ripple color unset, unlike the login screen.
        binding.actionBinding.setState(ActionStyle(
            btnTextColor,
            null
        ))
        // Observe email validation changes.
        sharedViewModel.subtitle.observe(viewLifecycleOwner, Observer<String?> {
            // A null subtitle becomes InputLayout.NONE, so the field shows no message.
            binding.inputLayout.setValidationErrorMessage(it ?: InputLayout.NONE)
        })
        sharedViewModel.errorTracker.observe(viewLifecycleOwner, Observer {
            // Only Ping produces an error text. Scroll and null leave the error view untouched.
            val error: String? = when (it) {
                is StateHolder.Signal.Ping -> resources.getString(R.string.general_error_please_try_again)
                is StateHolder.Signal.Scroll, null -> null
            }
            error?.let(errorView::navigateTo)
        })
        binding.inputLayout.editText?.showKeyboard()
        // Next resets message5 and consumes the action. Any other action returns false for default
        // handling.
        binding.inputLayout.editText?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                sharedViewModel.message5.reset()
                true
            } else {
                false
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cached error view belongs to the destroyed binding, so it is dropped and rebuilt for
        // the next view.
        errorViewHolder = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // binding must be assigned here, because onActivityCreated uses it.
        binding = inflateBinding(inflater, container, R.layout.fragment_re_enter_email)
        return binding.root
    }

    override fun onCleanup() {}
}
