/*
 * A stateless singleton that builds a new Seconds of 60 on every get() call.
 */
package app.session.providers;

import app.time.duration.Seconds;

import javax.inject.Provider;

public final class UserProvider implements Provider {

  public static final UserProvider INSTANCE = new UserProvider();

  @Override
  public Object get() {
    return new Seconds(60L);
  }
}
