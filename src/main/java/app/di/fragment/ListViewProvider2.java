/*
 * Returns the list field of the BaseListModule's binding as a ListView, throwing
 * NullPointerException with the fixed message when that field is null.
 */
package app.di.fragment;

import com.brinobex.presentation.mobile.widget.v2.ListView;

import java.util.Objects;

import javax.inject.Provider;

public final class ListViewProvider2 implements Provider<ListView> {
  public final BaseListModule owner;

  public ListViewProvider2(BaseListModule owner) {
    this.owner = owner;
  }

  @Override
  public ListView get() {
    return Objects.requireNonNull(owner.binding.list, "Cannot return null from a non-@Nullable @Provides method");
  }
}
