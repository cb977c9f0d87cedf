/*
 * Runs the password creation step of a password reset, binding a form to a view model that is
 * shared with the activity. It styles the action button, fills five rule texts with the same
 * bullet span, and resets the view model state when the keyboard's Next action fires. It also
 * observes the view model's load state and turns each state into an error message, which it shows
 * in an error view that is inflated the first time it is needed. The binding must be set in
 * onCreateView before onActivityCreated runs or the error presenter is first used.
 */
package com.brinobex.presentation.mobile.fragment

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.addbankaccount.BaseBindingFragment
import app.charging.items.ActionStyle
import app.presentation.ErrorStateView
import app.presentation.Navigator
import app.business.details.LoadState
import app.business.details.LocationViewModelContract
import app.business.details.AccountSetupViewModel as ResetPasswordViewModel
import app.ui.text.BulletLeadingMarginSpan
import com.brinobex.businessapp.R
import app.ui.binding.FormBinding3
import app.ui.binding.LottieAnimationBinding as ViewError2Binding

class ResetPasswordCreatePasswordFragment : BaseBindingFragment() {

    private lateinit var binding: FormBinding3

    /**
     * Built lazily, so the error view is only inflated when the first message must be shown.
     */
    private val errorPresenter: Navigator by lazy {
        val errorStub = binding.footerLayout
        // Reuse the error view if the stub was already inflated
        val errorBinding = if (errorStub.isInflated) {
            errorStub.binding as ViewError2Binding
        } else {
            // Both assertions throw if the stub has no ViewStub left to inflate or binding fails.
            DataBindingUtil.bind<ViewError2Binding>(errorStub.viewStub?.inflate()!!)!!
        }
        ErrorStateView(errorBinding)
    }

    private lateinit var sharedViewModel: LocationViewModelContract

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The concrete AccountSetupViewModel comes from the activity scope but is used only
        // through the contract type.
        sharedViewModel = ViewModelProviders.of(activity!!)
            .get(ResetPasswordViewModel::class.java)

        binding.setViewModel(sharedViewModel)
        binding.executePendingBindings()

        binding.actionBinding.apply {
            // The view model's state object serves as the action button's listener.
            listener = sharedViewModel.state

            setState(ActionStyle(
                ContextCompat.getColorStateList(context!!, R.color.color_states_button_secondary_dark)!!,
                ContextCompat.getColor(context!!, R.color.newmotion_buttons_notifications_info_color)
            ))
        }

        // Setup ui
        val gapBetweenLabelAndText = resources
            .getDimensionPixelSize(R.dimen.bullet_gap_width)
        // The radius follows the dimension resource, so it scales with screen density; for
        // example, a resource resolving to 2 px gives a radius of 4.8 px.
        val bulletRadiusDip = resources.getDimension(R.dimen.dp) * 2.4f

        // One span instance is attached to all five texts below.
        val bullet = BulletLeadingMarginSpan(gapBetweenLabelAndText, bulletRadiusDip)

        SpannableStringBuilder(resources.getString(R.string.onb_password_min_chars)).apply {
            // The span covers the whole string, and EXCLUSIVE_EXCLUSIVE keeps text later inserted
            // at either end outside it.
            setSpan(bullet, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }.also {
            // Rule texts go to views by their layout position, not by their view names; the
            // minimum-length rule goes into errorText.
            binding.errorText.text = it
        }
        SpannableStringBuilder(resources.getString(R.string.onb_include_chars_numbers)).apply {
            setSpan(bullet, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }.also {
            binding.subtitleText.text = it
        }
        SpannableStringBuilder(resources.getString(R.string.pwd_include_lower_case)).apply {
            setSpan(bullet, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }.also {
            binding.titleText.text = it
        }
        SpannableStringBuilder(resources.getString(R.string.pwd_include_upper_case)).apply {
            setSpan(bullet, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }.also {
            binding.secondText.text = it
        }
        SpannableStringBuilder(resources.getString(R.string.pwd_include_special_char)).apply {
            setSpan(bullet, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }.also {
            binding.firstText.text = it
        }

        binding.inputLayout.editText?.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                // Next resets the state and returns true to consume the action, while any other
                // action returns false so the default handling still runs.
                EditorInfo.IME_ACTION_NEXT -> sharedViewModel.state.reset().let { true }
                else -> false
            }
        }

        sharedViewModel.places.observe(this, Observer {
            // Every non-null state produces a message; for example, Error shows the expired-reset
            // text, while Loading and Idle both show the generic retry text.
            when (it) {
                is LoadState.Error -> resources.getString(R.string.register_invalid_password_reset_expired)
                is LoadState.Empty -> resources.getString(R.string.register_invalid_password_reset_error)
                is LoadState.Loading, LoadState.Idle -> resources.getString(R.string.general_error_please_try_again)
                // A null value yields no message, so the error view is not touched.
                null -> null
            }?.let {
                // The first call here triggers the lazy inflation of the error view.
                errorPresenter.navigateTo(it)
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is assigned here and read later by onActivityCreated and errorPresenter.
        binding = inflateBinding(inflater, container, R.layout.fragment_reset_password_create_password)
        return binding.root
    }

    override fun onCleanup() = Unit

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
