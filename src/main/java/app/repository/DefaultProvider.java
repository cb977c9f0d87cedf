/*
 * Injection provider, shared as one stateless instance, that returns a new
 * ChargerStateMapperSource on each get call.
 */
package app.repository;

import javax.inject.Provider;

public final class DefaultProvider implements Provider {

  @Override
  public final Object get() {
    return new ChargerStateMapperSource();
  }

  public static final DefaultProvider INSTANCE = new DefaultProvider();
}
