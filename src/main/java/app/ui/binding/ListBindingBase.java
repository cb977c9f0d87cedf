/*
 * Abstract binding for a layout whose only exposed view is a ListView, passed to the constructor
 * and kept in list.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brinobex.presentation.mobile.widget.v2.ListView;

public abstract class ListBindingBase extends ViewDataBinding {
    public final ListView list;

    public ListBindingBase(Object component, View root, int bloccalFieldId, ListView list) {
        super(component, root, bloccalFieldId);
        this.list = list;
    }
}
