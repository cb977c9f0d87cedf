package app.di.fragment;

import app.charging.ui.FollowMenuPresenter;

/**
 * Forwards get() to a delegate typed for FollowMenuPresenter and returns its instance, calling the
 * delegate again on each get() call.
 */
public final class FollowMenuPresenterFactory implements w1.a.a {
  public final w1.a.a<FollowMenuPresenter> delegate;

  public FollowMenuPresenterFactory(w1.a.a<FollowMenuPresenter> delegate) {
    this.delegate = delegate;
  }

  @Override
  public Object get() {
    FollowMenuPresenter instance = delegate.get();
    // A null from the delegate becomes a NullPointerException, so callers never receive null.
    if (instance == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return instance;
  }
}
