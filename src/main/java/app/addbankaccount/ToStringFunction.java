/*
 * Function reference to CharSequence.toString as a one-argument function; INSTANCE is one shared
 * instance, and invoke rejects null before converting.
 */
package app.addbankaccount;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ToStringFunction extends FunctionReferenceImpl implements Function1 {
  public static final ToStringFunction INSTANCE = new ToStringFunction();
  @Override
  public Object invoke(Object arg) {
    CharSequence p1 = (CharSequence) arg;
    x1.m.b.i.d(p1, "p1");

    return p1.toString();
  }

  public ToStringFunction() {
    super(1, CharSequence.class, "toString", "toString()Ljava/lang/String;", 0);
  }
}
