/*
 * Switch-maps the user observable of a UserStateSource through SelectCardsObservable bound to that
 * source. Each new user replaces the inner stream built for the previous one.
 */
package app.session.providers;

import app.session.SelectCardsObservable;
import app.session.UserStateSource;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class UserObservableProvider implements Provider {

  public final Provider<UserStateSource> provider;

  public UserObservableProvider(Provider<UserStateSource> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    UserStateSource userStateSource = this.provider.get();
    // observable() is called on getUser each time get() runs, because the source is resolved again
    // per call.
    Observable observableSwitchMap = userStateSource.getUser.observable().switchMap(new SelectCardsObservable<>(userStateSource));
    return observableSwitchMap;
  }
}
