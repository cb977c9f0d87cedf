package app.di.activity2;

import javax.inject.Provider;

/**
 * Passes the saved Bundle through without a null check.
 */
public final class BottomSheetProvider implements Provider {
  public final MainActivityHolder owner;

  public BottomSheetProvider(MainActivityHolder owner) {
    this.owner = owner;
  }

  // May return null: the saved state is absent on a fresh start.
  @Override
  public Object get() {
    return owner.savedState;
  }
}
