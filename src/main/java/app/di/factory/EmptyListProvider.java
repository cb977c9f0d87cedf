/*
 * The shared INSTANCE's get() returns the SessionLocalStore singleton, so every injection receives
 * that same object.
 */
package app.di.factory;

import app.charging.repository.impl.SessionLocalStore;

import javax.inject.Provider;

public final class EmptyListProvider implements Provider {
  public static final EmptyListProvider INSTANCE = new EmptyListProvider();

  @Override
  public Object get() {
    return SessionLocalStore.INSTANCE;
  }
}
