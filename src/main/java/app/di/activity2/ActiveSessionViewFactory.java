/*
 * Builds a new UnsupportedViewStub from the holder on each get call; instances are not cached.
 */
package app.di.activity2;

import javax.inject.Provider;

public final class ActiveSessionViewFactory implements Provider {
  public final ActiveSessionHolder holder;

  public ActiveSessionViewFactory(ActiveSessionHolder holder) {
    this.holder = holder;
  }

  @Override
  public Object get() {
    return new UnsupportedViewStub(holder);
  }
}
