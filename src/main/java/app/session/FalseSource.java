/*
 * Observable source that emits a single false to each subscriber; it never calls onComplete or
 * onError itself.
 */
package app.session;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import kotlin.jvm.internal.Intrinsics;

public final class FalseSource<T> implements ObservableOnSubscribe<Boolean> {
   public static final FalseSource INSTANCE = new FalseSource<>();

   @Override
   public final void subscribe(ObservableEmitter<Boolean> it) {
      Intrinsics.checkNotNullParameter(it, "it");
      it.onNext(false);
   }
}
