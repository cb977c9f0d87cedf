/*
 * Abstract base for a binding that keeps a FrameLayout and a ListView given by a subclass;
 * SessionHistoryBinding fills them from its mapped slots 1 and 3.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.brinobex.presentation.mobile.widget.v2.ListView;

public abstract class BaseListBinding extends ViewDataBinding {

    public final FrameLayout frame;
    public final ListView list;

    public BaseListBinding(Object component, View view, int layoutRes,
        FrameLayout frame,
        ListView list) {
        super(component, view, layoutRes);
        this.frame = frame;
        this.list = list;
    }

}
