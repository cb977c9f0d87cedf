/*
 * Binds a headline list screen: a header showing a title, an icon that closes the screen, and a
 * list view. setTitle (variable id 79) sets bit 2, setViewModel (id 86) sets bit 1, and
 * invalidateAll sets bit 4. executeBindings installs the shared click listener on the icon only on
 * bit 4 and pushes the title into the header on bit 2 or 4. The view model is not pushed into any
 * view; onItemClick reads it when the icon is tapped and calls emitCloseEvent on it if present.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

import app.business.details.ChargeFeedbackViewModel;
import com.brinobex.businessapp.R;
import com.brinobex.ui_components.views.HeadLineHeaderView;

public class HeadLineListBinding extends ChargePointItemBinding implements app.ui.radio.ClickListener.ClickHandler {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The list view has an id but no expression, so it is found through this map at slot 3 and
        // handed to the superclass.
        sViewsWithIds.put(R.id.list_view, 3);
    }
    // views
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final HeadLineHeaderView header;
    // variables
    public long dirtyFlags = -1;
    @NonNull
    public final android.view.View.OnClickListener clickListener;;
    public HeadLineListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 root, 1 icon, 2 header, 3 list view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private HeadLineListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (RecyclerView) bindings[3]
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.header = (HeadLineHeaderView) bindings[2];
        this.header.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1 is passed back to onItemClick; one listener instance serves
        // every bind.
        clickListener = new app.ui.radio.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (79 == variableId) {
            setTitle((String) variable);
        }
        else if (86 == variableId) {
            setViewModel((ChargeFeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(@Nullable final String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable final ChargeFeedbackViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Reading the field at click time means a view model set after the last rebind is still
        // used, with no rebind needed.
        final ChargeFeedbackViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A tap before any view model is bound does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.emitCloseEvent();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.title;

        // Bit 4 comes only from invalidateAll, so the listener is attached on the first bind and
        // not again on title or view model changes.
        if ((dirtyFlags & 4) != 0) {

            this.icon.setOnClickListener(this.clickListener);
        }
        // Mask 6 is bits 2 and 4: for example flags 2 after setTitle gives 2 & 6 = 2, so the
        // header updates, while flags 1 after setViewModel gives 0 and skips it.
        if ((dirtyFlags & 6) != 0) {

            this.header.setTitle(title);
        }
    }
}
