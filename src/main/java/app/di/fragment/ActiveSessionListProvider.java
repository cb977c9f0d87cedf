package app.di.fragment;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.widget.v2.ListView;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Finds the widget.v2 ListView with id active_session_list under the holder's captured view on
 * each get(). A missing id makes findViewById return null, which leads to NullPointerException,
 * and a different view type throws ClassCastException.
 */
public final class ActiveSessionListProvider implements Provider {
  public final ActiveSessionFragmentHolder holder;

  public ActiveSessionListProvider(ActiveSessionFragmentHolder holder) {
    this.holder = holder;
  }

  @Override public Object get() {
    ListView view = (ListView) holder.view.findViewById(R.id.active_session_list);
    Objects.requireNonNull(view, "Cannot return null from a non-@Nullable @Provides method");
    return view;
  }
}
