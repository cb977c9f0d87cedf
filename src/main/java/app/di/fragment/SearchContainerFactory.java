/*
 * Finds the view with id search_container inside the root of the BindingBundleHolder's search
 * binding and returns it as a FrameLayout.
 */
package app.di.fragment;

import android.view.View;
import android.widget.FrameLayout;

import com.brinobex.businessapp.R;

public final class SearchContainerFactory implements w1.a.a {
  public final BindingBundleHolder component;

  public SearchContainerFactory(BindingBundleHolder component) {
    this.component = component;
  }

  @Override
  public Object get() {
    View root = component.binding.getRoot();
    // No null check follows, so when no view has this id, get() returns null.
    FrameLayout searchContainer = root.findViewById(R.id.search_container);
    return searchContainer;
  }
}
