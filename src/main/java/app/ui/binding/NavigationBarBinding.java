/*
 * Base binding for a screen with a frame layout and a bottom navigation bar, keeping only the
 * BottomNavigationView as a field for callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class NavigationBarBinding extends ViewDataBinding {
    public final BottomNavigationView navigation;

    public NavigationBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout layout, BottomNavigationView navigation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navigation = navigation;
    }

}
