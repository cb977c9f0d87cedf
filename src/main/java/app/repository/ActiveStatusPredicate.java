/*
 * Predicate, usable as a one-argument Kotlin function, that returns true only for the five status
 * strings matched by equals in its switch. Any other string returns false, and a null argument
 * fails the null check.
 */
package app.repository;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Tells whether a charge point status counts as active; "Available" and "Unavailable" do not.
 */
public final class ActiveStatusPredicate extends Lambda<Boolean> implements Function1<String, Boolean> {
  public ActiveStatusPredicate() {
    super(1);
  }

  @Override
  public final Boolean invoke(@NotNull String it) {
    Intrinsics.checkParameterIsNotNull(it, "it");
    // The hashCode switch picks one candidate branch quickly. The equals call in each branch then
    // rejects other strings that happen to share that hash.
    switch (it.hashCode()) {
      case -1724697684:
        return it.equals("SuspendedEV");
      case -1699643825:
        return it.equals("Finishing");
      case 422904574:
        return it.equals("SuspendedEVSE");
      case 992551908:
        return it.equals("Preparing");
      case 1002405936:
      case 1270065833:
        return false;
      case 1500759697:
        return it.equals("Charging");
    }
    return false;
  }

  public static final ActiveStatusPredicate INSTANCE = new ActiveStatusPredicate();
}
