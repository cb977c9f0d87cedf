/*
 * Binds a root LinearLayout that holds a banner frame and a BottomNavigationView, with no
 * variables or observed fields. The public constructor maps three views. The private one hands
 * slots 1 and 2 to the superclass, keeps slot 0 as the root and invalidates. executeBindings only
 * clears the dirty flag, so the class serves as typed view lookup.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.brinobex.businessapp.R;

public class BottomNavBinding3 extends NavigationBarBinding {
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;
    public final LinearLayout container;

    public BottomNavBinding3(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 3, null, VIEW_IDS));
    }

    private BottomNavBinding3(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (FrameLayout) objArr[1], (BottomNavigationView) objArr[2]);
        this.dirtyFlags = -1;
        this.container = (LinearLayout) objArr[0];
        // Clears the plain tag used to find the root; the keyed binding tag set below is stored
        // separately and stays.
        this.container.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        // Ids map to slots: the banner container to 1 and the bottom navigation to 2; slot 0 is
        // the root.
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.banner_container, 1);
        VIEW_IDS.put(R.id.bottom_navigation, 2);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 stands for a full refresh; requestRebind schedules executeBindings.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Nothing is observed, so this never reports a handled change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
