/*
 * Abstract binding for a list layout with an included header binding; it exposes both and leaves
 * storing the fragment to subclasses through setFragment.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.brinobex.presentation.mobile.widget.v2.ListView;

public abstract class ListWithHeaderBindingBase extends ViewDataBinding {
    public final ButtonDataBinding header;
    public final ListView listView;
    /** The fragment the layout is bound for; set once the view is created. */
    public Fragment fragment;

    public ListWithHeaderBindingBase(Object component, View root, int bloccalFieldId, ButtonDataBinding header,
            ListView listView) {
        super(component, root, bloccalFieldId);
        this.header = header;
        this.listView = listView;
    }

    /**
     * The parameter is marked nullable, so implementations must handle a missing fragment.
     */
    public abstract void setFragment(@Nullable Fragment fragment);
}
