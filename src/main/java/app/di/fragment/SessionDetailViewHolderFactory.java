/*
 * Forwards get() to a delegate typed for SessionDetailViewHolder and returns the instance it
 * produces, calling the delegate again on each get() call.
 */
package app.di.fragment;

import app.charging.ui.SessionDetailViewHolder;

public final class SessionDetailViewHolderFactory implements w1.a.a {
  public final w1.a.a<SessionDetailViewHolder> delegate;

  public SessionDetailViewHolderFactory(w1.a.a<SessionDetailViewHolder> delegate) {
    this.delegate = delegate;
  }

  @Override
  public Object get() {
    SessionDetailViewHolder instance = delegate.get();
    // A null from the delegate becomes a NullPointerException, so get() either returns an instance
    // or throws.
    if (instance == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return instance;
  }
}
