/*
 * Abstract holder bound to a CheckoutViewModel. It keeps no views as fields, only the model slot,
 * and leaves the setter to a concrete subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.business.details.CheckoutViewModel;

public abstract class ImageTextBinding6 extends ViewDataBinding {
    public CheckoutViewModel viewModel;

    public abstract void setViewModel(CheckoutViewModel checkoutViewModel);

    public ImageTextBinding6(Object obj, View view, int i, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(obj, view, i);
    }
}
