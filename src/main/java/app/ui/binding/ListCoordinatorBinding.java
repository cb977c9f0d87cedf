/*
 * Abstract base that holds the parts of a list screen: the header, content and footer bindings of
 * included layouts, a ListLayout and a CoordinatorLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.brinobex.presentation.mobile.widget.ListLayout;

public abstract class ListCoordinatorBinding extends ViewDataBinding {

  public ListCoordinatorBinding(Object bindingComponent, View root_, int localFieldCount
      , FlagsBinding header
      , FabBaseBinding content
      , TextBindingBase footer
      , ListLayout listLayout
      , CoordinatorLayout coordinatorLayout
      , FrameLayout rootLayout
      ) {
    super(bindingComponent, root_, localFieldCount);
    this.headerBinding = header;
    this.contentBinding = content;
    this.footerBinding = footer;
    this.listLayout = listLayout;
    this.coordinatorLayout = coordinatorLayout;
  }
  /**
   * The header, content and footer are kept as binding objects rather than views, so callers reach
   * the included layouts' own fields through them.
   */
  public final FlagsBinding headerBinding;
  public final FabBaseBinding contentBinding;
  public final TextBindingBase footerBinding;
  public final ListLayout listLayout;
  public final CoordinatorLayout coordinatorLayout;
}
