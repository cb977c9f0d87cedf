package app.di.fragment;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.widget.v2.ListView;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Finds the widget.v2 ListView with id list under ListViewHolder's root on each get(). Since root
 * is not final, the lookup uses whatever root holds at call time, and a missing id leads to
 * NullPointerException.
 */
public final class ListViewProvider implements Provider {
  public final ListViewHolder holder;

  public ListViewProvider(ListViewHolder holder) {
    this.holder = holder;
  }

  @Override public Object get() {
    ListView view = (ListView) holder.root.findViewById(R.id.list);
    Objects.requireNonNull(view, "Cannot return null from a non-@Nullable @Provides method");
    return view;
  }
}
