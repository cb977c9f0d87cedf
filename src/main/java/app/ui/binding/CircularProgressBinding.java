/*
 * Abstract binding for a status row that shows an icon, a badge, a circular progress indicator, a
 * title and a subtitle, all fed from a ChargePointStatusItem. This class only holds the views and
 * the item. Subclasses implement setViewModel to take an item for these views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.charging.items.ChargePointStatusItem;

public abstract class CircularProgressBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView badge;
    @NonNull
    public final CircularProgressIndicator progress;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    // variables
    @Nullable
    public ChargePointStatusItem viewModel;

    public CircularProgressBinding(Object bindingComponent, @NonNull View root, int localFieldCount, ImageView icon, ImageView badge, FrameLayout container, CircularProgressIndicator progress, TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.icon = (ImageView) icon;
        this.badge = (ImageView) badge;
        this.progress = (CircularProgressIndicator) progress;
        this.titleView = (TextView) titleView;
        this.subtitleView = (TextView) subtitleView;
    }
    /**
     * The annotation allows a null item.
     */
    public abstract void setViewModel(@Nullable ChargePointStatusItem ViewModel);
}
