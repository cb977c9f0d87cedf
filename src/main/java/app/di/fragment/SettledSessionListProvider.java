/*
 * Looks up R.id.settled_session_list in the fragment's current view on every get and returns it as
 * a ListView. The fragment must already have a view: a null getView throws before requireNonNull
 * runs, and a missing id fails requireNonNull.
 */
package app.di.fragment;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.widget.v2.ListView;

import java.util.Objects;

import javax.inject.Provider;

public final class SettledSessionListProvider implements Provider<ListView> {
  public final SettledSessionBinding owner;

  public SettledSessionListProvider(SettledSessionBinding owner) {
    this.owner = owner;
  }

  @Override
  public ListView get() {
    return Objects.requireNonNull(owner.fragment.getView().findViewById(R.id.settled_session_list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
