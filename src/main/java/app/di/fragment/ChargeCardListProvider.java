/*
 * Hands out the fragment held by a ChargeCardListBinding and rejects null with a
 * NullPointerException carrying the fixed message; the same fragment instance comes back on every
 * get.
 */
package app.di.fragment;

import com.brinobex.presentation.mobile.fragment.ChargeCardListFragment;

import java.util.Objects;

import javax.inject.Provider;

public final class ChargeCardListProvider implements Provider<ChargeCardListFragment> {
  public final ChargeCardListBinding owner;

  public ChargeCardListProvider(ChargeCardListBinding owner) {
    this.owner = owner;
  }

  @Override
  public ChargeCardListFragment get() {
    return Objects.requireNonNull(owner.fragment, "Cannot return null from a non-@Nullable @Provides method");
  }
}
