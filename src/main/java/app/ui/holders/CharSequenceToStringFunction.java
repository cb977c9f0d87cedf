/*
 * A shared, unbound Kotlin function reference to CharSequence.toString that turns its argument
 * into its String form.
 */
package app.ui.holders;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CharSequenceToStringFunction extends FunctionReferenceImpl implements Function1 {
    public static final CharSequenceToStringFunction INSTANCE = new CharSequenceToStringFunction();

    @Override
    public String invoke(Object o) {
        // A non-CharSequence argument throws ClassCastException, and a null argument throws
        // NullPointerException on the call below.
        CharSequence sequence = (CharSequence) o;
        return sequence.toString();
    }

    public CharSequenceToStringFunction() {
        super(1, CharSequence.class, "toString", "toString()Ljava/lang/String;", 0);
    }
}
