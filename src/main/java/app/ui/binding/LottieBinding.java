package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Base for layouts with two Lottie views, an image and two text views. The state fields are filled
 * by subclasses through the abstract setters.
 */
public abstract class LottieBinding extends ViewDataBinding {

    public final LottieAnimationView lottieView;
    public final View container;
    public final SimpleDraweeView image;
    public final TextView label;
    public final LottieAnimationView secondLottieView;
    public final TextView subtitle;
    public Boolean enabled;
    public Boolean loading;
    public int state;
    public Boolean visible;

    /**
     * The argument order differs from the field order: label comes before image. Callers must pass
     * views in this order.
     */
    public LottieBinding(Object bindingComponent, View root, int localFieldCount
            , LottieAnimationView lottieView, View container, TextView label, SimpleDraweeView image, TextView subtitle, LottieAnimationView secondLottieView) {
        super(bindingComponent, root, localFieldCount);
        this.lottieView = lottieView;
        this.container = container;
        this.label = label;
        this.image = image;
        this.subtitle = subtitle;
        this.secondLottieView = secondLottieView;
    }

    public abstract void setEnabled(Boolean enabled);

    public abstract void setState(int state);

    public abstract void setVisible(Boolean visible);

    public abstract void setLoading(Boolean loading);
}
