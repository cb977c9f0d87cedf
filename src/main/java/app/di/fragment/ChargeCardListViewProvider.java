/*
 * Returns the view cached in ChargeCardListBinding as a ListView; the cast throws
 * ClassCastException if the fragment's root view has another type, and a null view fails
 * requireNonNull.
 */
package app.di.fragment;

import com.brinobex.presentation.mobile.widget.v2.ListView;

import java.util.Objects;

import javax.inject.Provider;

public final class ChargeCardListViewProvider implements Provider<ListView> {
  public final ChargeCardListBinding owner;

  public ChargeCardListViewProvider(ChargeCardListBinding owner) {
    this.owner = owner;
  }

  @Override
  public ListView get() {
    return Objects.requireNonNull((ListView) owner.view, "Cannot return null from a non-@Nullable @Provides method");
  }
}
