/*
 * A button that swaps its label for a progress indicator while loading. The text, tint and text
 * colour properties write straight into the binding, and the state setter drives the enabled and
 * activated flags. Entering LoadingState saves the current label in buttonText. Every other state
 * runs restoreButton, which writes that label back and hides the progress. reset and
 * resetAfterDelay only assign state.
 */
package com.brinobex.ui_components.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil

import app.ui.components.action.Action
import app.databinding.HcPrimaryButtonBindingBase

import com.brinobex.businessapp.R

class HcPrimaryButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {

    /**
     * Holds the label saved on entering LoadingState; it is not cleared when the label is
     * restored.
     */
    private var buttonText: String = ""
    var textButton: String? = null
        set(value) {
            field = value
            binding.text = value
        }

    var colorStateList: ColorStateList? = null
        set(value) {
            field = value
            binding.tint = value
        }
    var textColor: Int = R.color.white
        set(value) {
            field = value
            binding.btn.setTextColor(value)
        }
    lateinit var actionRequired: Action

    /**
     * The default is stored without running the setter, so construction never touches binding
     * before it is inflated below.
     */
    var state: ButtonState = ButtonState.DisabledState
        set(value) {
            // Without this check a second LoadingState would save the already emptied text. With
            // label Pay, the first Loading saves Pay and blanks the button, the second Loading
            // skips saving, and a later EnabledState restores Pay.
            val wasLoading = field == ButtonState.LoadingState
            field = value
            // Cleared on every change, so only ActivatedState leaves the button activated.
            binding.btn.isActivated = false
            when (value) {
                ButtonState.LoadingState -> {
                    if (!wasLoading) buttonText = binding.btn.text.toString()
                    binding.btn.text = ""
                    binding.progress.isVisible = true
                    binding.btn.isEnabled = true
                }
                ButtonState.ActivatedState -> {
                    restoreButton()
                    binding.btn.isEnabled = true
                    binding.btn.isActivated = true
                }
                ButtonState.EnabledState -> {
                    restoreButton()
                    binding.btn.isEnabled = true
                }

                ButtonState.DisabledState -> {
                    restoreButton()
                    binding.btn.isEnabled = false
                }
            }
        }

    private val binding: HcPrimaryButtonBindingBase =
        DataBindingUtil.inflate<HcPrimaryButtonBindingBase>(
            LayoutInflater.from(context), R.layout.view_button_hc_primary, this, true
        ).apply {
            buttonView = this@HcPrimaryButtonView
        }

    /** Sets the button's title (the text of the button). */
    fun setTitle(title: String?) {
        textButton = title
    }

    private fun restoreButton() {
        // If nothing was saved, the button keeps whatever text it currently shows.
        if (buttonText.isNotEmpty()) {
            binding.btn.text = buttonText
        }
        binding.progress.isVisible = false
    }

    sealed class ButtonState {

        object ActivatedState : ButtonState()
        object EnabledState : ButtonState()
        object DisabledState : ButtonState()
        object LoadingState : ButtonState()
    }

    // Puts the button back to its plain enabled look, dropping a loading or activated state.
    fun reset() {
        state = ButtonState.EnabledState
    }

    // Disables the button briefly, then enables it again after 100 ms.
    fun resetAfterDelay() {
        state = ButtonState.DisabledState
        // If buttonContainer is null, no enable is posted and the button stays disabled.
        binding.buttonContainer?.postDelayed({ state = ButtonState.EnabledState }, 100)
    }

}
