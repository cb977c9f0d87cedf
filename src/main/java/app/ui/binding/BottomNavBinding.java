/*
 * Abstract data-binding base for a layout with a bottom navigation bar and a frame container,
 * exposing both as final fields that the constructor sets once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class BottomNavBinding extends ViewDataBinding {
	
	public final BottomNavigationView bottomNavigation;
	
	public final FrameLayout container;
	
	public BottomNavBinding(Object _bindingComponent, View _root, int _localFieldCount, BottomNavigationView bottomNavigation, FrameLayout container) {
		super(_bindingComponent, _root, _localFieldCount);
		this.bottomNavigation = bottomNavigation;
		this.container = container;
	}
}
