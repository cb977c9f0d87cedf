/*
 * Zero-height row with a shared EMPTY instance. Each instance owns its own event relay.
 */
package app.business.items;

import app.ui.sections.Measurable;

public final class EmptyItem implements Measurable {

  public static final EmptyItem EMPTY = new EmptyItem();

  @Override
  public int getHeight() {
    return 0;
  }

  public final RelayHolder eventBus = new RelayHolder();
}
