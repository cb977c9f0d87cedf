/*
 * Kotlin function object that forwards each optional string it receives, empty or not, into the
 * view model's selectionRelay.
 */
package app.charging.ui;

import app.optional.Optional;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OptionalStringConsumer extends Lambda<Unit> implements Function1<Optional<? extends String>, Unit> {
   public final CheckableViewModel viewModel;

   /**
    * Returns Unit only to satisfy Function1; the value is pushed to selectionRelay unchanged.
    */
   @Override
   public Unit invoke(Optional<? extends String> it) {
      this.viewModel.selectionRelay.accept(it);
      return Unit.INSTANCE;
   }

   public OptionalStringConsumer(CheckableViewModel viewModel) {
      super(1);
      this.viewModel = viewModel;
   }
}
