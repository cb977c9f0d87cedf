/*
 * Callable reference bound to a PaymentId relay that forwards each value it is invoked with to
 * that relay's accept.
 */
package app.ui.holders;

import com.jakewharton.rxrelay2.PublishRelay;

import app.charging.session.PaymentId;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ItemRelayForwarder extends FunctionReferenceImpl implements Function1 {

  public ItemRelayForwarder(PublishRelay<PaymentId> receiver) {
    // The relay is kept as the reference's receiver, and invoke reads it back from there.
    super(1, receiver, PublishRelay.class, "accept", "accept(Ljava/lang/Object;)V", 0);
  }

  @Override
  public Unit invoke(Object value) {
    PaymentId p1 = (PaymentId) value;
    ((PublishRelay) this.receiver).accept(p1);
    return Unit.INSTANCE;
  }
}
