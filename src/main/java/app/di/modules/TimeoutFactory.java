/*
 * Singleton provider that returns the fixed value 30000, boxed as a Long.
 */
package app.di.modules;

import javax.inject.Provider;

public final class TimeoutFactory implements Provider<Long> {
  public static final TimeoutFactory INSTANCE = new TimeoutFactory();

  @Override
  public Long get() {
    return 30000L;
  }
}
