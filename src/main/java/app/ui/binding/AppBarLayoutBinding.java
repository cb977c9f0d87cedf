package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.brinobex.businessapp.R;

public class AppBarLayoutBinding extends HeaderBaseBinding {
    /**
     * Two slots: index 0 is the root layout, 1 the included app bar.
     */
    public static final ViewDataBinding.f INCLUDES = new ViewDataBinding.f(2);
    
    static {
        INCLUDES.a(0, new String[]{"view_app_bar"}, new int[]{1}, new int[]{R.layout.view_app_bar});
    }

    public final LinearLayout rootLayout;
    /**
     * Starts at -1 so nothing counts as clean before the first s() call.
     */
    public long dirtyFlags = -1;

    public AppBarLayoutBinding(q1.k.e bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.v(bindingComponent, root, 2, INCLUDES, null));
    }

    // The views are mapped once and then handed to the superclass.
    private AppBarLayoutBinding(q1.k.e bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (app.ui.binding.AppBarBinding) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The parent link lets changes in the included header mark this binding dirty.
        ViewDataBinding header2 = this.header;
        if (header2 != null) {
            header2.l_2 = this;
        }
        root.setTag(R.id.dataBinding, this);
        // Forces a first full pass so the views are set before they are shown.
        s();
    }

    @Override
    public void B(q1.q.j lifecycleOwner) {
        super.B(lifecycleOwner);
        // The included header must share the lifecycle owner so its observers follow it.
        this.header.B(lifecycleOwner);
    }

    @Override
    public void m() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Only the header has bindings, so this pass just clears flags and runs the header.
        header.n();
    }

    @Override
    public boolean r() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.header.r()) {
            return true;
        }
        return false;
    }

    @Override
    public void s() {
        synchronized (this) {
            // Bit 0x2 means a full rebind, and 0x1 is set by header changes.
            dirtyFlags = 0x2L;
        }
        header.s();
        z();
    }

    @Override
    public boolean w(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((app.ui.binding.AppBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(app.ui.binding.AppBarBinding appBarBinding, int fieldId) {
        // Field id 0 stands for a change of the whole object.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
