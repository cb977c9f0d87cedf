package app.di.fragment;

import android.widget.LinearLayout;

import com.brinobex.businessapp.R;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Looks up the LinearLayout with id active_session_control_container inside the view captured by
 * ActiveSessionFragmentHolder on every get(). findViewById returns null when no view has that id,
 * which turns into NullPointerException here, and a view of another type fails the cast.
 */
public final class ActiveSessionLayoutProvider implements Provider {
  public final ActiveSessionFragmentHolder holder;

  public ActiveSessionLayoutProvider(ActiveSessionFragmentHolder holder) {
    this.holder = holder;
  }

  @Override public Object get() {
    LinearLayout layout = (LinearLayout) holder.view.findViewById(R.id.active_session_control_container);
    Objects.requireNonNull(layout, "Cannot return null from a non-@Nullable @Provides method");
    return layout;
  }
}
