/*
 * Abstract base for a refreshable list screen, exposing the filter button frame, the filters
 * label, the RecyclerView, the SwipeRefreshLayout and the root ConstraintLayout; FilterListBinding
 * supplies them from its mapped slots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ListLayoutBinding4 extends ViewDataBinding {

    public final FrameLayout filterButton;
    public final RecyclerView recyclerView;
    /**
     * This field shares its name with the constructor's View parameter. Inside the constructor the
     * bare name means the parameter, so subclasses use this.root to reach the layout.
     */
    public final ConstraintLayout root;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView filtersText;

    public ListLayoutBinding4(Object component, View root, int fieldCount, Toolbar appBar, FrameLayout filterButton, RecyclerView list, ConstraintLayout layout, SwipeRefreshLayout refresh, TextView filterText) {
        super(component, root, fieldCount);

        this.filterButton = filterButton;
        this.recyclerView = list;
        this.root = layout;
        this.swipeRefresh = refresh;
        this.filtersText = filterText;
    }

}
