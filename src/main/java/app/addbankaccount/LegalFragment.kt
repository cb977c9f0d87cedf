/*
 * Shows the terms step of the add-account flow: header text with inline privacy and terms links,
 * an action button, and an error view for failures. It uses the activity-scoped
 * AddAccountViewModel, notifies the host through optional listeners, and observes the view model's
 * command stream, turning each command into an error message. The error view wraps a layout behind
 * a view stub and is created lazily on the first error. Because that layout belongs to the
 * fragment's view, onDestroyView replaces the lazy holder so that a recreated view gets a fresh
 * error view.
 */
package app.addbankaccount

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.business.details.AddAccountViewModel
import app.business.details.StateHolder
import app.charging.items.ActionStyle
import app.presentation.ErrorStateView
import app.presentation.Navigator
import app.ui.binding.ActionCheckBinding
import app.ui.binding.LottieAnimationBinding
import app.ui.observers.CardErrorListener
import app.ui.observers.CardStatusListener
import app.ui.text.UnderlinedUrlSpan
import com.brinobex.businessapp.R

class LegalFragment : BaseBindingFragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActionCheckBinding

    lateinit var sharedViewModel: StateHolder.ReportSource

    /**
     * Lazy holder whose value depends on binding.contentView, so it must not be read before
     * onCreateView.
     */
    var errorViewModel = newErrorViewModel()

    /**
     * Reuses the stub's binding if the stub is already inflated, otherwise inflates and binds it.
     * The !! throws if neither path yields a binding.
     */
    private fun newErrorViewModel() = lazy {
        Navigator.BEGIN_INDEX.let {
            ErrorStateView(
                    with(binding.contentView) {
                        if (isInflated) { binding as LottieAnimationBinding } else {
                            viewStub?.inflate()?.let {
                                DataBindingUtil.bind<ViewDataBinding>(it) as LottieAnimationBinding
                            }
                        }
                    }!!)
        }
    }

    /**
     * Finds the first occurrence of quote and links the quote.length characters from there to url.
     */
    fun SpannableStringBuilder.addLinkSpan(quote: String, url: String): SpannableStringBuilder = apply {
        val index = indexOf(quote)
        setSpan(UnderlinedUrlSpan(url, false, 2), index, index + quote.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        sharedViewModel = ViewModelProviders
                .of(activity!!)
                .get(AddAccountViewModel::class.java)

        (activity as? CardErrorListener)?.onCardError(sharedViewModel.action)
        (activity as? CardStatusListener)?.onCardStatus(sharedViewModel.getFifthStepProgress())
        binding.setViewModel(sharedViewModel)
        // Applies the bound values immediately, before the views below are adjusted.
        binding.executePendingBindings()

        with(binding.actionBinding) {
            listener = sharedViewModel.message
            // Both !! throw, one if the fragment has no context and one if the colour state list
            // cannot be resolved.
            setState(ContextCompat.getColorStateList(context!!, R.color.color_states_button_secondary)!!
                    .let {
                        ActionStyle(it, null)
                    })
        }

        with(binding.headerView) {
            with(binding.root.context.resources) {
                // Without this movement method the link spans ignore taps.
                movementMethod = LinkMovementMethod.getInstance()
                text = getString(R.string.onb_conditions_copy)
                        .let { SpannableStringBuilder(it) }
                        .addLinkSpan(getString(R.string.onb_privacy_link), getString(R.string.privacy_url))
                        .addLinkSpan(getString(R.string.onb_terms_link), getString(R.string.terms_and_conditions_link))
            }
        }

        // Each command is mapped to its own error text. The observer is tied to this fragment's
        // view lifecycle, so it stops after the view is destroyed.
        sharedViewModel.command.observe(
                viewLifecycleOwner, Observer { command: StateHolder.Command? ->
            val message = when (command) {
                is StateHolder.Command.Open -> getString(R.string.general_error_please_try_again)
                is StateHolder.Command.Close -> getString(R.string.register_activation_link_invalid_error)
                is StateHolder.Command.Reset -> getString(R.string.register_activation_link_used_error)
                is StateHolder.Command.Submit -> getString(R.string.register_invalid_password_reset_error)
                is StateHolder.Command.Clear -> getString(R.string.register_invalid_password_reset_expired)
                // A null command yields no message, so no error is shown.
                null -> null
            }

            message?.let {
                // The first access here inflates and creates the error view.
                errorViewModel.value.navigateTo(it)
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = inflateBinding(inflater, container, R.layout.fragment_add_account_legal)

        return binding.root
    }

    override fun onCleanup() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Discards the error view tied to the destroyed view; the next access rebuilds it against
        // the new binding.
        errorViewModel = newErrorViewModel()
    }
}
