/*
 * Base binding for a vehicle row with a title, an image shown in a SimpleDraweeView, a subtitle
 * and a progress bar, plus a bindable MyVehicleItem in content. A subclass implements setContent;
 * this class only keeps the view references given to its constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.charging.items.MyVehicleItem;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ImageProgressBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final SimpleDraweeView imageView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final ProgressBar progressBar;
    @Bindable
    public MyVehicleItem content;

    public ImageProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, SimpleDraweeView imageView, TextView subtitleView, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.imageView = imageView;
        this.subtitleView = subtitleView;
        this.progressBar = progressBar;
    }

    public abstract void setContent(@Nullable MyVehicleItem content);

}
