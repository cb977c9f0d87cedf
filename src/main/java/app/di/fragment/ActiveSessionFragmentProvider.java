package app.di.fragment;

import com.brinobex.presentation.mobile.fragment.ActiveSessionFragment;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Supplies the ActiveSessionFragment held by an ActiveSessionFragmentHolder. get() reads the
 * holder's final fragment field on each call and throws NullPointerException with the message when
 * that field is null.
 */
public final class ActiveSessionFragmentProvider implements Provider {
  public final ActiveSessionFragmentHolder holder;

  public ActiveSessionFragmentProvider(ActiveSessionFragmentHolder holder) {
    this.holder = holder;
  }

  @Override public Object get() {
    ActiveSessionFragment fragment = holder.fragment;
    Objects.requireNonNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
    return fragment;
  }
}
