/*
 * Produces a HolderInflater by fetching a ListView from the wrapped provider and passing it to
 * ListViewExtKt.inflater. Because the ListView is requested again on each get, the result follows
 * whatever that provider returns at the time. A null inflater throws NullPointerException.
 */
package app.di.fragment;

import com.brinobex.presentation.mobile.recycler.HolderInflater;
import com.brinobex.presentation.mobile.widget.v2.ListView;
import com.brinobex.presentation.mobile.widget.v2.ListViewExtKt;

import java.util.Objects;

import javax.inject.Provider;

public final class HolderInflaterProvider implements Provider<HolderInflater> {
  public final javax.inject.Provider<ListView> provider;

  public HolderInflaterProvider(javax.inject.Provider<ListView> provider) {
    this.provider = provider;
  }

  @Override
  public HolderInflater get() {
    return Objects.requireNonNull(ListViewExtKt.inflater(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
