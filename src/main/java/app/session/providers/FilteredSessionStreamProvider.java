/*
 * Builds a derived stream by passing each element of a UsedEvseStream's sessionStream through the
 * UsedEvseMapper singleton.
 */
package app.session.providers;

import app.session.UsedEvseMapper;
import app.session.UsedEvseStream;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class FilteredSessionStreamProvider implements Provider {

  public final Provider<UsedEvseStream> provider;

  public FilteredSessionStreamProvider(Provider<UsedEvseStream> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    // map emits one output per input and passes errors and completion through unchanged.
    Observable observableMap = this.provider.get().sessionStream.map(UsedEvseMapper.INSTANCE);
    return observableMap;
  }
}
