/*
 * Turns an optional item list into a LanleViaResult.Present. A present list is passed through,
 * Absent becomes an empty list, and the other three fields are left null in both cases.
 */
package app.session;

import app.charging.session.LanleViaResult;
import app.charging.session.ItemsOptional;
import io.reactivex.functions.Function;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class ToLocationDetailsMapper<T, R> implements Function<ItemsOptional, LanleViaResult.Present> {
   public static final ToLocationDetailsMapper INSTANCE = new ToLocationDetailsMapper<>();

   @Override
   public final LanleViaResult.Present apply(ItemsOptional it) {
      Intrinsics.checkNotNullParameter(it, "it");
      if (it instanceof ItemsOptional.Present) {
         return new LanleViaResult.Present(((ItemsOptional.Present)it).items, null, null, null);
      } else if (Intrinsics.areEqual(it, ItemsOptional.Absent.INSTANCE)) {
         return new LanleViaResult.Present(EmptyList.INSTANCE, null, null, null);
      } else {
         // Reached only by an ItemsOptional that is neither Present nor the Absent singleton, so
         // the mapping fails loudly for such a value.
         throw new NoWhenBranchMatchedException();
      }
   }
}
