/*
 * A stateless singleton whose get() always returns the boxed Long 10.
 */
package app.session.providers;

import javax.inject.Provider;

public final class TimeoutProvider implements Provider {

  public static final TimeoutProvider INSTANCE = new TimeoutProvider();

  @Override
  public Object get() {
    return 10L;
  }
}
