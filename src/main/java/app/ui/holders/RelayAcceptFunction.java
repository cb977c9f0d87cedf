/*
 * Kotlin function reference to PublishRelay.accept. invoke casts its argument to AvaId, so any
 * other type throws ClassCastException, then pushes the value into the receiver relay and returns
 * Unit.
 */
package app.ui.holders;

import app.time.duration.AvaId;

import com.jakewharton.rxrelay2.PublishRelay;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class RelayAcceptFunction extends FunctionReferenceImpl implements Function1 {
  public RelayAcceptFunction(PublishRelay receiver) {
    super(1, receiver, PublishRelay.class, "accept", "accept(Ljava/lang/Object;)V", 0);
  }

  @Override
  public Unit invoke(Object value) {
    AvaId p1 = (AvaId) value;
    ((PublishRelay) receiver).accept(p1);
    return Unit.INSTANCE;
  }
}
