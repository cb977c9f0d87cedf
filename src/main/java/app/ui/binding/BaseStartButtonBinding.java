/*
 * Abstract binding that keeps the start button and three step images, all final and set once by
 * the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.brinobex.ui_components.views.HcPrimaryButtonView;

/**
 * Base for the steps screen of adding a charge token: three step images and the start button.
 */
public abstract class BaseStartButtonBinding extends ViewDataBinding {
    public final HcPrimaryButtonView startButton;
    public final ImageView stepOneImage;
    public final ImageView stepTwoImage;
    public final ImageView stepThreeImage;

    /**
     * The three ImageView arguments must come in step order one, two, three; the compiler cannot
     * tell them apart.
     */
    public BaseStartButtonBinding(Object bindingComponent, View root, int localFieldCount,
            HcPrimaryButtonView startButton, ImageView stepOneImage, ImageView stepTwoImage,
            ImageView stepThreeImage) {
        super(bindingComponent, root, localFieldCount);
        this.startButton = startButton;
        this.stepOneImage = stepOneImage;
        this.stepTwoImage = stepTwoImage;
        this.stepThreeImage = stepThreeImage;
    }
}
