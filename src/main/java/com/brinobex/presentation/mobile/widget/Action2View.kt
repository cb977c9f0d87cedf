/*
 * Swaps an action button for a Lottie progress animation as the state changes. LOADING hides the
 * button and loops frames 0 to 80, while SUCCESS only sets a flag. The animator update listener
 * then moves to frames 81 to 119 when the loop reaches frame 80, stops at 119, and reports to
 * binding.listener. FAILURE cancels the animation, and any other state, including null, cancels it
 * and shows the button again. The binding and its child views are resolved lazily from this view.
 */
package com.brinobex.presentation.mobile.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.brinobex.businessapp.databinding.ViewAction2Binding
import com.brinobex.presentation.mobile.viewmodel.State
import app.charging.items.StatefulViewModel

class Action2View : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Set by SUCCESS and cleared once the success segment ends, so the progress loop keeps
     * repeating until it reaches frame 80.
     */
    private var animateToFinish: Boolean = false

    private val binding by lazy { DataBindingUtil.bind<ViewAction2Binding>(this)!! }
    private val action by lazy {   binding.actionButton }
    /**
     * The update listener is attached only once, on first access, and every later state change
     * reuses it.
     */
    private val animationView by lazy {
        binding.animationView.apply {
            addAnimatorUpdateListener {
                val currentFrame = frame
                // Once finishing is requested, switch to the success segment at the end of the progress loop
                if(animateToFinish && currentFrame== inProgressEndFrame&& (minFrame.toInt()!= successStartFrame|| maxFrame.toInt()!= successEndFrame)){
                    setMinAndMaxFrame(successStartFrame, successEndFrame)
                }
                // Stop after the success segment and report the final state
                if (animateToFinish && currentFrame== successEndFrame) {
                    animateToFinish = false
                    cancelAnimation()
                    binding.listener?.setState(StatefulViewModel.States.FAILURE)
                }
            }
        }
    }

    fun setState(state: State?) {
        when(state){
            StatefulViewModel.States.LOADING -> {
                action.visibility = View.INVISIBLE
                animationView.visibility = View.VISIBLE
                startInProgressAnimation(animationView)
            }
            StatefulViewModel.States.SUCCESS -> {
                animateToFinish = true
            }
            StatefulViewModel.States.FAILURE -> {
                animationView.cancelAnimation()
            }
            else -> {
                animationView.cancelAnimation()
                action.visibility = View.VISIBLE
                animationView.visibility = View.INVISIBLE
            }
        }
    }

    companion object {
        private const val inProgressStartFrame= 0
        private const val inProgressEndFrame= 80
        private const val successStartFrame= 81
        private const val successEndFrame= 119

        fun startInProgressAnimation(view: LottieAnimationView) {
            view.setMinAndMaxFrame(inProgressStartFrame, inProgressEndFrame)
            // Infinite repetition keeps the loop going until the SUCCESS flag lets the listener
            // switch segments, or until a cancel stops it.
            view.setRepeatCount(LottieDrawable.INFINITE)
            view.playAnimation()
        }
    }
}
