/*
 * Supplies the empty Optional.None singleton, typed as Object, so every call returns that same
 * value.
 */
package app.di.modules;

import app.optional.Optional;

import javax.inject.Provider;

public final class DataFactory implements Provider<Object> {
  public final DataModule module;

  public DataFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return Optional.None.INSTANCE;
  }
}
