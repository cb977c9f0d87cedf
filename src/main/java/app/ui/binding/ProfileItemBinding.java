/*
 * Abstract data-binding holder for a profile row: an avatar image and name, subtitle, detail and
 * price texts inside a frame. It also holds a nullable ChargeSessionContract variable that
 * subclasses store through setProfile.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.business.details.ChargeSessionContract;

public abstract class ProfileItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView subtitleText;
    // variables
    @Nullable
    public ChargeSessionContract profile;

    /**
     * Arguments are positional and several share a type, so a subclass must pass the text views in
     * exactly this order for each to land in the right field.
     */
    @SuppressWarnings("unchecked")
    public ProfileItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView avatar, TextView detailText, FrameLayout frame, ImageView imageView,
        TextView nameText, TextView priceText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.detailText = detailText;
        this.frame = frame;
        this.nameText = nameText;
        this.priceText = priceText;
        this.subtitleText = subtitleText;
    }

    public abstract void setProfile(@Nullable ChargeSessionContract profile);
}
