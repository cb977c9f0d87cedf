/*
 * A discrete seek bar that inflates view_seek_bar_discret and, at construction, tints its progress
 * layer with the theme's primary colour. It also hooks up a SeekBarChangeListener built from this
 * view. currentProgress and seekData forward only non-null values to the binding, and hosts supply
 * a ProgressChangeListener.
 */
package com.brinobex.ui_components.views

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import app.databinding.SeekBarDiscreteBindingBase
import app.view.listeners.SeekBarChangeListener

import com.brinobex.businessapp.R

class SeekBarDiscreteView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    private val binding: SeekBarDiscreteBindingBase =
        DataBindingUtil.inflate<SeekBarDiscreteBindingBase>(
            LayoutInflater.from(context), R.layout.view_seek_bar_discret, this, true
        )

    /**
     * Must be assigned before it is read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var progressChangeListener: ProgressChangeListener

    var currentProgress: Int? = null
        set(value) {
            // Null is ignored, so the last progress stays shown; seekData below behaves the same
            // way.
            value?.let {
                field = it
                binding.progress = it
            }
        }

    var seekData: SeekData? = null
        set(value) {
            if (value != null) {
                field = value
                binding.config = value
            }
        }

    init {
        // Tint the progress layer of the seek bar with the theme's primary colour
        val background = binding.seekBar.progressDrawable
        val typedValue = TypedValue()
        this.context.theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)
        // The casts below need a progress drawable that is a LayerDrawable whose layer 1 is a
        // GradientDrawable; otherwise construction fails with ClassCastException.
        val color =  typedValue.data
        (background as LayerDrawable).getDrawable(1).apply {
            (this as GradientDrawable).also {
                // An alpha of 204 out of 255 gives the progress colour 80% opacity.
                alpha = 204
                setColor(color)
            }
        }
        binding.seekBar.setOnSeekBarChangeListener(SeekBarChangeListener(this))
    }

    class SeekLabel(@JvmField var value: Int, var text: String, @JvmField var position: Int)

    class SeekData(var number: Int, var levelOne: SeekLabel,
                   var levelTwo: SeekLabel, var levelThree: SeekLabel,
                   var levelFour: SeekLabel, var levelFive: SeekLabel,
                   var levelSix: SeekLabel)

    interface ProgressChangeListener {
        fun onProgressChanged(progress: Int)
    }
}
