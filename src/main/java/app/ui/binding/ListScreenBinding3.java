/*
 * Abstract binding that keeps the toolbar, the apply button, the content and footer containers,
 * the progress bar and the filters list, all final and set once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brinobex.ui_components.views.PrimaryButtonView;

/**
 * Base for the filters screen: a toolbar, the list of filters with its progress bar, and a footer
 * with the apply button.
 */
public abstract class ListScreenBinding3 extends ViewDataBinding {
    public final Toolbar toolbar;
    /**
     * A PrimaryButtonView, unlike the HcPrimaryButtonView used by other bindings here.
     */
    public final PrimaryButtonView primaryButton;
    public final LinearLayout contentContainer;
    public final LinearLayout footerLayout;
    public final ProgressBar progress;
    public final RecyclerView filters;

    /**
     * contentContainer and footerLayout are both LinearLayouts passed next to each other, so the
     * compiler will not catch them if they are swapped.
     */
    public ListScreenBinding3(Object bindingComponent, View root, int localFieldCount,
            Toolbar toolbar, PrimaryButtonView primaryButton, LinearLayout contentContainer,
            LinearLayout footerLayout, ProgressBar progress, RecyclerView filters) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.primaryButton = primaryButton;
        this.contentContainer = contentContainer;
        this.footerLayout = footerLayout;
        this.progress = progress;
        this.filters = filters;
    }
}
