/*
 * Abstract binding that holds six final views, each set once from its constructor argument: the
 * toolbar, two images, the status card, the list and the root layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for the home charger's "my charge point" screen: the app bar, the two home images, the
 * status card and the list.
 */
public abstract class BaseHomeBinding extends ViewDataBinding {
    public final Toolbar appBar;
    public final ImageView imgHome;
    public final ImageView imgHomeCharging;
    public final CardView statusCard;
    public final RecyclerView list;
    /**
     * The root is kept on the base here, so code typed only to BaseHomeBinding can reach it.
     */
    public final ConstraintLayout rootLayout;

    /**
     * The two ImageView arguments come home first, then home-charging. They have the same type, so
     * the compiler does not check their order.
     */
    public BaseHomeBinding(Object bindingComponent, View root, int localFieldCount, Toolbar appBar,
            ImageView imgHome, ImageView imgHomeCharging, CardView statusCard, RecyclerView list,
            ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.imgHome = imgHome;
        this.imgHomeCharging = imgHomeCharging;
        this.statusCard = statusCard;
        this.list = list;
        this.rootLayout = rootLayout;
    }
}
