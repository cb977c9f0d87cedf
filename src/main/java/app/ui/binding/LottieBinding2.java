/*
 * Abstract holder for a layout with an animation view and a message text, stored as final fields.
 * The constructor passes its first three arguments to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieBinding2 extends ViewDataBinding {
    public final LottieAnimationView animationView;
    public final TextView messageText;

    public LottieBinding2(Object obj, View view, int i, LottieAnimationView lottieAnimationView, Guideline guideline, TextView textView) {
        super(obj, view, i);
        this.animationView = lottieAnimationView;
        this.messageText = textView;
    }
}
