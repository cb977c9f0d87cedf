/*
 * Builds a new SnackbarHolder on every get() from bottomNavigation, reached through the
 * MainActivityHolder's settings field; nothing is cached between calls.
 */
package app.di.activity2;

import app.charging.ui.SnackbarHolder;

import javax.inject.Provider;

public final class DataSourceFactory implements Provider {
  public final MainActivityHolder module;

  public DataSourceFactory(MainActivityHolder module) {
    this.module = module;
  }

  @Override public Object get() {
    return new SnackbarHolder(module.settings.bottomNavigation);
  }
}
