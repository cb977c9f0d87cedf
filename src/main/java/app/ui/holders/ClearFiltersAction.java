/*
 * Stateless action, shared as INSTANCE, that signals a clear-filters request by pushing a fresh
 * Object into ClearFiltersHolder.clearRelay; only the event matters, not its value.
 */
package app.ui.holders;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClearFiltersAction extends Lambda<Unit> implements Function1<Object, Unit> {

  public static final ClearFiltersAction INSTANCE = new ClearFiltersAction();

  public ClearFiltersAction() {
    super(1);
  }

  @Override
  public Unit invoke(Object it) {
    ClearFiltersHolder.clearRelay.accept(new Object());
    return Unit.INSTANCE;
  }
}
