/*
 * Abstract base for bindings over a layout with two Lottie animation views, an image, two text
 * views and a container. The constructor stores the views, while the four abstract setters leave
 * storing visibleFlag, progress, firstVisible and secondVisible, and requesting rebinds, to
 * subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class LottieBinding extends ViewDataBinding {

    public final LottieAnimationView lottieView;
    public final View container;
    public final SimpleDraweeView image;
    public final TextView backgroundView;
    public final LottieAnimationView indicatorView;
    public final TextView secondLabelView;
    /**
     * A boxed Boolean, so it may be null when no value has been set.
     */
    public Boolean visibleFlag;
    public Boolean firstVisible;
    public int progress;
    public Boolean secondVisible;

    public LottieBinding(Object bindingComponent, View root, int localFieldCount
            , LottieAnimationView lottieView, View container, TextView label, SimpleDraweeView image, TextView subtitle, LottieAnimationView secondLottieView) {
        super(bindingComponent, root, localFieldCount);
        this.lottieView = lottieView;
        this.container = container;
        // Parameter and field names differ: label goes to backgroundView, subtitle to
        // secondLabelView, and secondLottieView to indicatorView.
        this.backgroundView = label;
        this.image = image;
        this.secondLabelView = subtitle;
        this.indicatorView = secondLottieView;
    }

    public abstract void setVisibleFlag(Boolean visibleFlag);

    public abstract void setProgress(int progress);

    public abstract void setFirstVisible(Boolean firstVisible);

    public abstract void setSecondVisible(Boolean secondVisible);
}
