package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brinobex.presentation.mobile.widget.v2.ListView;

/**
 * Base with an included header binding above a list; the header binding's lifecycle is handled by
 * subclasses.
 */
public abstract class ListWithHeaderBindingBase extends ViewDataBinding {
    public final ButtonDataBinding header;
    public final ListView listView;

    public ListWithHeaderBindingBase(Object component, View root, int bloccalFieldId, ButtonDataBinding header,
            ListView listView) {
        super(component, root, bloccalFieldId);
        this.header = header;
        this.listView = listView;
    }
}
