/*
 * Abstract holder for a layout with a Lottie animation view inside a linear layout, plus a text
 * variable. Subclasses pass the views to this constructor, which only stores them, and implement
 * setText to bind the string held in mText.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class LottieAnimationBinding extends ViewDataBinding {

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;
    // variables
    @Nullable
    public String mText;
    @NonNull
    public final android.widget.LinearLayout layout;

    public LottieAnimationBinding(@Nullable Object bindingComponent,
                                  @NonNull View root, int localFieldCount, com.airbnb.lottie.LottieAnimationView nullPointerX1,
                                  android.widget.LinearLayout nullPointerX2) {
        super(bindingComponent, root, localFieldCount
        );
        this.animationView = nullPointerX1;
        this.layout = nullPointerX2;
    }

        public abstract void setText(@Nullable String Text);
}
