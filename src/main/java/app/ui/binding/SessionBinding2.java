/*
 * Abstract holder for an item with an included text-pair header binding, a frame container and
 * left and right icons, plus a ListLocationPresenter slot whose setter a concrete subclass
 * implements. The constructor keeps all four views in final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.ui.holders.ListLocationPresenter;

public abstract class SessionBinding2 extends ViewDataBinding {
    public final FrameLayout container;
    public final TextPairBinding2 header;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public ListLocationPresenter viewModel;

    public abstract void setViewModel(ListLocationPresenter listLocationPresenter);

    public SessionBinding2(Object obj, View view, int i, TextPairBinding2 textPairBinding2, FrameLayout frameLayout, ImageView imageView, ImageView imageView2) {
        super(obj, view, i);
        this.header = textPairBinding2;
        this.container = frameLayout;
        this.leftIcon = imageView;
        this.rightIcon = imageView2;
    }
}
