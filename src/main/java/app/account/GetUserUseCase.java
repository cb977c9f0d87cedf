/*
 * Contract for a User stream, where observable() is only a default alias for getUser().
 */
package app.account;

import app.charging.session.User;

import io.reactivex.Observable;

public interface GetUserUseCase {
  Observable<User> getUser();

  default Observable<User> observable() {
    return getUser();
  }
}
