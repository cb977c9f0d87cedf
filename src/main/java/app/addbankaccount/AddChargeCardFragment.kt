/*
 * Shows the charge card number entry screen, seeded from the "card_number" argument. It forwards
 * typing and clicks to an activity-scoped AddChargeCardViewModel through Rx subscriptions, and
 * renders that model's LiveData back into the input layout, hint, logo and error panel.
 * onCreateView must run first, because onActivityCreated reads the binding it sets. Rx
 * subscriptions live in one CompositeDisposable until onDestroy. LiveData observers are tied to
 * the view lifecycle.
 */
package app.addbankaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.business.details.AddChargeCardViewModel
import app.charging.items.ActionViewModel
import app.charging.model.ProviderLogoKt
import app.charging.session.BackendProvider
import app.charging.session.Provider
import app.ext.common.setBoldPhraseText
import app.model.location.AppInfo
import app.presentation.ErrorStateView
import app.presentation.Navigator
import app.ui.binding.InputFormBinding
import app.ui.binding.LottieAnimationBinding as ViewError2Binding
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.brinobex.businessapp.R
import com.brinobex.presentation.mobile.widget.design.InputLayout
import com.brinobex.presentation.mobile.widget.dismissKeyboard
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class AddChargeCardFragment: BaseBindingFragment() {
    /**
     * Null when there are no arguments or the key is absent; TextView treats a null text as empty,
     * so the field then starts blank.
     */
    private val cardNumber by lazy { arguments?.getString("card_number") }

    private val disposables7 = CompositeDisposable()

    lateinit var binding: InputFormBinding
    private lateinit var sharedViewModel: AddChargeCardViewModel
    lateinit var nextViewModel: ActionViewModel
    lateinit var appInfo: AppInfo

    // Reuses the error stub's binding, inflating the stub on first use.
    private var errorPresenterHolder: Navigator? = null
    /**
     * Returns the cached presenter or builds one. The isInflated check covers a stub that data
     * binding has already inflated; otherwise the stub is inflated and bound here, and the
     * double-bang calls throw if the stub view is gone.
     */
    private val errorPresenter: Navigator get() = errorPresenterHolder ?: run {
        val errorStub = binding.bindingState
        val errorBinding = if (errorStub.isInflated) {
            errorStub.binding as ViewError2Binding
        } else {
            DataBindingUtil.bind<ViewError2Binding>(errorStub.viewStub?.inflate()!!)!!
        }
        ErrorStateView(errorBinding).also { errorPresenterHolder = it }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lifecycleOwner = this
        // context!! throws if the fragment is not attached.
        appInfo = AppInfo(context!!)

        binding.inputField.setText(cardNumber)

        binding.inputLayout.setCollapsedErrorColor()

        // Scoping to the activity lets every fragment of the same activity share one model
        // instance.
        sharedViewModel = ViewModelProviders.of(activity!!).get(AddChargeCardViewModel::class.java)
        nextViewModel = sharedViewModel.nextButton

        binding.actionBinding.setListener(nextViewModel)

        // RxBinding's textChanges emits the current text on subscribe, so the number set just
        // above reaches onPrintedNumberChanged at once, before any typing.
        RxTextView.textChanges(binding.inputField)
                .map(CharSequence::toString)
                .subscribeBy(onNext = sharedViewModel::onPrintedNumberChanged)
                .addTo(disposables7)

        RxView.clicks(binding.actionBinding.actionButton)
                .subscribeBy(onNext = sharedViewModel::onRegisterClick)
                .addTo(disposables7)

        RxView.clicks(binding.titleView)
                .subscribeBy(onNext = sharedViewModel::setOnPlayStoreRequired)
                .addTo(disposables7)

        // printedNumberState drives the message under the input; the payment prompt shows the
        // card's provider and enables next for a recognised card.
        sharedViewModel.printedNumberState.observe(viewLifecycleOwner, Observer { status ->
            setValidationError(when (status) {
                is AddChargeCardViewModel.PrintedNumberStatus.Invalid -> status.message
                is AddChargeCardViewModel.PrintedNumberStatus.UnknownError -> status.message
                else -> null
            })
        })
        sharedViewModel.paymentAccountPrompt.observe(viewLifecycleOwner, PartnerStateObserver<Any>(this))
        // Each loading emission, whatever its value, resets the button label to the register
        // string.
        sharedViewModel.loading.observe(viewLifecycleOwner, Observer {
            setNextButtonText()
        })
        // The emitted value is destructured into heading and body, so its type must supply
        // component1 and component2.
        sharedViewModel.cardError.observe(viewLifecycleOwner, Observer { (heading, body) ->
            showError(heading, body)
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = inflateBinding(inflater, container, R.layout.fragment_add_charge_card)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes every subscription added in onActivityCreated.
        disposables7.dispose()
    }

    override fun onCleanup() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the presenter tied to the old view, so the next access binds to the new view's
        // stub.
        errorPresenterHolder = null
    }

    fun hideKeyboard() {
        dismissKeyboard(binding.inputField)
    }

    fun setValidationError(error: String?) {
        // Null maps to InputLayout.NONE, which clears the message instead of showing text.
        binding.inputLayout.setValidationErrorMessageColor(error ?: InputLayout.NONE)
    }

    fun setNextButtonText() {
        binding.actionBinding.actionButton.text = getString(R.string.register_button)
    }

    fun setProviderText(providerName: String, partner: Boolean) {
        val text =
                if (partner) resources.getString(R.string.tokens_charge_card_recognized)
                else resources.getString(R.string.charge_card_supplied_by_info)
        binding.hintView.text = text
    }

    fun showProviderLogo(provider: Provider) {
        // Hidden first, so a provider without a logo resource leaves no stale icon from an earlier
        // card.
        binding.iconView.visibility = View.GONE

        ProviderLogoKt.logoResource(BackendProvider.fromProviderId(provider))?.let { resource ->
            binding.iconView.visibility = View.VISIBLE
            binding.iconView.setImageResource(resource)
        }
    }

    private fun showError(heading: String, body: String) {
        // The inline validation message is cleared so only the error panel below describes the
        // problem.
        setValidationError(null)
        hideKeyboard()
        binding.inputLayout.setNothingState()
        binding.inputLayout.setError(true)
        binding.errorView.text = heading
        binding.errorView.visibility = View.VISIBLE
        // The body is shown with the register_app string phrase rendered in bold within it.
        binding.subtitleView.setBoldPhraseText(body, getString(R.string.tle_shell_recharge_app))
        binding.leftContainer.visibility = View.VISIBLE
        binding.actionBinding.action2View.visibility = View.GONE
    }
}
