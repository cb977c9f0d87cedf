/*
 * Abstract base for a header binding that keeps a frame container, a nested LottieBinding and a
 * progress layout, all supplied by a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseHeaderBinding extends ViewDataBinding {

    /**
     * Assigned in the static block rather than inline, so it is not a compile-time constant and
     * other classes read its value at run time.
     */
    public static final int defaultIndex;

    static {
        defaultIndex = 0;
    }

    public final FrameLayout frameContainer;
    public final LottieBinding lottieBinding;
    public final LinearLayout progressLayout;

    public BaseHeaderBinding(Object component, View view, int layoutRes,
        LottieBinding lottieView,
        LinearLayout progressLayout,
        TextView textProgress,
        FrameLayout frameLayout) {
        super(component, view, layoutRes);
        this.frameContainer = frameLayout;
        this.lottieBinding = lottieView;
        this.progressLayout = progressLayout;
    }

}
