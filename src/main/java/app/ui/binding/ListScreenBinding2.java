package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.widget.v2.ListView;

public class ListScreenBinding2 extends ListViewBinding3 {
    public long dirtyFlags = -1;

    public ListScreenBinding2(q1.k.e bindingComponent, View root) {
        super(bindingComponent, root, 0
                , (ListView) ViewDataBinding.v(bindingComponent, root, 1, null, null)[0]);
        // Clearing the lookup tag leaves the list view free for other tags.
        this.listView.setTag(null);

        root.setTag(R.id.dataBinding, this);
        s();
    }

    @Override
    public void m() {
        // Nothing is bound, so a pass only clears the flags.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean r() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void s() {
        synchronized (this) {
            // 0x1 is the only flag: the full rebind.
            dirtyFlags = 0x1L;
        }
        z();
    }

    @Override
    public boolean w(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
