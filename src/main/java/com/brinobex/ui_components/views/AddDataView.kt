/*
 * Shows an add-or-remove row: it inflates view_add_data with data binding and, when state is set,
 * fills the binding from an Empty or Filled value and picks the icon. Empty shows only its
 * subtitle with visibility off and the add icon, while Filled sets title and subtitle with
 * visibility on and the cross icon.
 */
package com.brinobex.ui_components.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import app.databinding.AddDataBindingBase

import com.brinobex.businessapp.R

class AddDataView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    lateinit var changeStateAction: ChangeStateAction

    /**
     * The layout is inflated attached to this view, and handing this view to the binding lets the
     * layout refer back to it.
     */
    private val binding: AddDataBindingBase =
        DataBindingUtil.inflate<AddDataBindingBase>(
            LayoutInflater.from(context), R.layout.view_add_data, this, true
        ).apply {
            setAddDataView(this@AddDataView)
        }

    var state: State? = null
        set(value) {
            field = value

            when (value) {
                is State.Empty -> {
                    // Empty leaves binding.title unchanged, so a title from an earlier Filled
                    // state is still held in the binding.
                    binding.subtitle = value.subTitle
                    binding.isVisible = false
                    binding.imageView.setImageResource(R.drawable.ic_add)
                }
                is State.Filled -> {
                    binding.title = value.title
                    binding.subtitle = value.subTitle
                    binding.isVisible = true
                    binding.imageView.setImageResource(R.drawable.ic_cross)
                }
                null -> Unit
            }
        }

    sealed class State {
        data class Empty(val subTitle: String) : State()
        data class Filled(val title: String, val subTitle: String) : State()
    }

    sealed class Action {
        object SubmitAction : Action()
        object CancelAction : Action()
    }

    interface ChangeStateAction {

    }
}
