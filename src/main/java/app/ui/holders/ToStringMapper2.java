/*
 * Unbound reference to CharSequence.toString, shared as INSTANCE; CardInputHolder maps credit-card
 * text changes through it so each emission becomes a String snapshot rather than the live field
 * text.
 */
package app.ui.holders;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ToStringMapper2 extends FunctionReferenceImpl implements Function1 {

  public static final ToStringMapper2 INSTANCE = new ToStringMapper2();

  public ToStringMapper2() {
    super(1, CharSequence.class, "toString", "toString()Ljava/lang/String;", 0);
  }

  @Override
  public String invoke(Object p1) {
    return ((CharSequence) p1).toString();
  }
}
