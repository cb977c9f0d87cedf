/*
 * Declares a binding base for a discrete seek bar screen: a FrameLayout container, an ImageView, a
 * LinearLayout row of buttons and a SeekBarDiscreteView. It carries a FilterPowerVm item that
 * subclasses assign through setItem.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brinobex.ui_components.views.SeekBarDiscreteView;

public abstract class SeekBarBaseBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout buttonRow;
    @NonNull
    public final SeekBarDiscreteView seekBar;
    // variables
    public app.charging.items.FilterPowerVm item;
    // methods
    public abstract void setItem(@Nullable app.charging.items.FilterPowerVm Item);
    /**
     * Forwards the standard arguments to ViewDataBinding and stores all four views as non-null
     * fields, in the order they are passed.
     */
    public SeekBarBaseBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout container
        , ImageView imageView
        , LinearLayout buttonRow
        , SeekBarDiscreteView seekBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.imageView = imageView;
        this.buttonRow = buttonRow;
        this.seekBar = seekBar;
    }
}
