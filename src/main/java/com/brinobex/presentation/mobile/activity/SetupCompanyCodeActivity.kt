/*
 * Shows a form for entering a company code. onCreate binds the layout, injects the factory and
 * hands the company code view model to the binding. It then links the next button, the keyboard's
 * next action, the error text and the validation result to that view model. Two nested classes
 * receive the binding or view model through their constructors and handle error display and the
 * editor action. The status bar is made white with dark icons, and the toolbar's back arrow just
 * finishes the activity.
 */
package com.brinobex.presentation.mobile.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.business.details.CompanyCodeViewModel
import com.brinobex.businessapp.R
import app.charging.items.ActionStyle
import app.di.builders.ActivityBuilders
import com.brinobex.di.component.screen.CompanyCodeComponent
import app.core.common.skipWhileRestoring
import com.brinobex.presentation.mobile.widget.design.InputLayout
import com.brinobex.presentation.mobile.widget.showKeyboard
import app.ui.binding.InputFormBaseBinding
import app.ui.observers.BaseThemedActivity
import app.ui.observers.SetupCompanyCodeObserver
import javax.inject.Inject

class SetupCompanyCodeActivity : BaseThemedActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding =
            DataBindingUtil.setContentView<InputFormBaseBinding>(this, R.layout.activity_setup_company_code)!!
        binding.lifecycleOwner = this

        ((application as ActivityBuilders).activityBuilder(SetupCompanyCodeActivity::class.java)
                as CompanyCodeComponent.Builder)
            .build()
            .injectorBuilder()
            .build()
            .inject(this)


        val viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(CompanyCodeViewModel::class.java)

        // White status bar with dark icons
        binding.root.apply {
            with(window) {
                // This window flag must be set for statusBarColor to take effect.
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor = Color.WHITE
            }

            // The light-status-bar flag exists only from API 23, so older devices keep their
            // default icon colour. It is set on binding.root, the receiver of this apply.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }

        binding.toolbar.apply {
            // A single space, so the toolbar shows no visible title text.
            title = " "
            context.setTheme(R.style.NewMotionOverlayAppBarAddAccountFlow)
            setBackgroundColor(Color.WHITE)
            setNavigationIcon(R.drawable.ic_arrow_back_content_color_24dp)
            setNavigationOnClickListener { finish() }
        }

        binding.viewModel = viewModel

        binding.actionBinding.apply {
            // The button's listener is the view model's nextButton, the same object the keyboard's
            // next action resets.
            listener = viewModel.nextButton
            setState(ActionStyle(
                ContextCompat.getColorStateList(
                    this@SetupCompanyCodeActivity,
                    R.color.color_states_button_secondary
                )!!,
                null
            ))
        }

        binding.inputLayout.setCollapsedErrorColor()

        // Each error change updates the input layout's error message through
        // CompanyCodeErrorObserver.
        viewModel.errorMessage.observe(
            this,
            CompanyCodeErrorObserver<String?>(binding)
        )

        // Both steps are skipped if the input layout has no edit text.
        binding.inputLayout.editText?.let { showKeyboard(it) }

        binding.inputLayout.editText?.run {
            setOnEditorActionListener(CompanyCodeEditorActionListener(viewModel))
        }

        // Validation results go through skipWhileRestoring with the saved state before
        // SetupCompanyCodeObserver receives them.
        viewModel.validation
                .skipWhileRestoring(savedInstanceState)
                .observe(this, SetupCompanyCodeObserver<Any>(this))
    }

    class CompanyCodeErrorObserver<T>(
        private val binding: InputFormBaseBinding
    ) : Observer<T> {

        /**
         * Values must be a String or null, since the cast throws on anything else. A null message
         * becomes InputLayout.NONE.
         */
        override fun onChanged(errorMessage: T) {
            binding.inputLayout.setValidationErrorMessageColor(errorMessage as String? ?: InputLayout.NONE)
        }
    }

    internal class CompanyCodeEditorActionListener(
        private val viewModel: CompanyCodeViewModel
    ) : TextView.OnEditorActionListener {

        /**
         * Only IME_ACTION_NEXT is consumed, by calling nextButton.reset(). Returning false for any
         * other action leaves it to the text view's default handling.
         */
        override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean{
            return when {
                actionId == EditorInfo.IME_ACTION_NEXT -> {
                    viewModel.nextButton.reset()
                    true
                }
                else -> false
            }
        }
    }
}
