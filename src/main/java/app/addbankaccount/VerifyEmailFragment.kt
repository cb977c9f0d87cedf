/*
 * Shows the verify-email screen, bound to an AddAccountViewModel scoped to the host activity and
 * so shared with its other fragments. onCreateView must run first, because onActivityCreated and
 * every helper read the lateinit binding. Completion events fade in a hint and replay the delayed
 * reveal of the resend controls. Ping error signals show a generic message through an error view
 * that is built lazily from the footer stub and dropped with the view.
 */
package app.addbankaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.business.details.AddAccountViewModel
import app.business.details.StateHolder
import app.charging.items.ActionStyle
import app.presentation.ErrorStateView
import app.ui.binding.ActionBinding2 as ActionBinding
import app.ui.observers.CardErrorListener
import app.ui.observers.CardStatusListener
import com.brinobex.businessapp.R
import app.ui.binding.LottieAnimationBinding as ViewError2Binding

class VerifyEmailFragment : BaseBindingFragment() {
    private lateinit var binding: ActionBinding
    private lateinit var sharedViewModel: StateHolder.ScreenView

    private val resendDelayMs = 1000L
    /**
     * labelOne and bottomContainer wait sentDelayMs and then fade over resendDelayMs, so they are
     * fully shown 11 s after showResendAction runs.
     */
    private val sentDelayMs = 10_000L

    private var errorDialogHolder: ErrorStateView? = null

    /**
     * This is built on first use for each view, and reuses a stub that is already inflated, so
     * inflating it twice is avoided.
     */
    private val errorDialog: ErrorStateView
        get() = errorDialogHolder ?: run {
            val errorStub = binding.footerLayout
            // reuse the error layout when the stub is already inflated
            val errorBinding = if (errorStub.isInflated) {
                errorStub.binding as ViewError2Binding
            } else {
                // The double non-null assertion throws if the stub has no ViewStub or the inflated
                // view yields no binding.
                DataBindingUtil.bind<ViewError2Binding>(errorStub.viewStub?.inflate()!!)!!
            }
            ErrorStateView(errorBinding).also { errorDialogHolder = it }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = inflateBinding(inflater, container, R.layout.fragment_verify_email)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoped to the activity with the default factory; activity!! throws if the fragment is
        // detached.
        val viewModel = ViewModelProviders.of(activity!!, null)
            .get(AddAccountViewModel::class.java)
        sharedViewModel = viewModel

        (activity as? CardErrorListener)?.onCardError(sharedViewModel.action3)
        (activity as? CardStatusListener)?.onCardStatus(sharedViewModel.getProgressIndicator5())

        binding.apply {
            setViewModel(sharedViewModel)
            // Pending bindings run now, so the manual title assignment below comes after the
            // binding's first evaluation.
            executePendingBindings()
            titleText.text = sharedViewModel.label
            showResendAction()
        }

        // labelThree fades in over 1 s, then the replayed reveal hides it again when its delayed
        // animations start 10 s later.
        sharedViewModel.completionState.observe(viewLifecycleOwner, Observer {
            binding.labelThree.animate()
                .alpha(1f)
                .setDuration(resendDelayMs)
                .withStartAction(SendAgainHintHider(this))
                .start()
            showResendAction()
        })

        // Only Ping yields a message; Scroll and null map to null and show nothing.
        sharedViewModel.errorTracker.observe(viewLifecycleOwner, Observer { signal ->
            when (signal) {
                is StateHolder.Signal.Ping -> resources.getString(R.string.general_error_please_try_again)
                is StateHolder.Signal.Scroll, null -> null
            }.let { if (it != null) errorDialog.navigateTo(it) }
        })

        binding.actionBinding.setListener(sharedViewModel.message3)

        val secondaryStatesBackGroundColor =
            ContextCompat.getColorStateList(context!!, R.color.color_states_button_secondary)!!

        binding.actionBinding.setState(
            ActionStyle(
                secondaryStatesBackGroundColor,
                null
            )
        )
    }

    private fun showResendAction() {
        // Both controls are enabled at once, even while they are still transparent during the 10 s
        // delay.
        binding.bottomContainer.isEnabled = true
        binding.labelTwo.isEnabled = true
        binding.labelOne.animate()
            .alpha(1f)
            .setDuration(resendDelayMs)
            .setStartDelay(sentDelayMs)
            .withStartAction { binding.labelThree.alpha = 0f }
            .start()

        binding.bottomContainer.animate()
            .alpha(1f)
            .setDuration(resendDelayMs)
            .setStartDelay(sentDelayMs)
            .withStartAction { binding.labelThree.alpha = 0f }
            .start()
    }

    override fun onCleanup() = Unit

    companion object {
        @JvmStatic
        fun getBinding(fragment: VerifyEmailFragment): ActionBinding = fragment.binding
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that the next view builds an ErrorStateView around its own footer instead of
        // the destroyed one.
        errorDialogHolder = null
    }
}
