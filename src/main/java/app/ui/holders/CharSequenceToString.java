/*
 * Kotlin function reference to CharSequence.toString, shared through INSTANCE, used to turn each
 * text change into a String.
 */
package app.ui.holders;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CharSequenceToString extends FunctionReferenceImpl implements Function1 {

    public static final CharSequenceToString INSTANCE = new CharSequenceToString();

    @Override
    public String invoke(Object obj) {
        CharSequence sequence = (CharSequence) obj;
        return sequence.toString();
    }

    public CharSequenceToString() {
        // Describes the referenced method: arity 1, owner CharSequence, and toString's name and
        // JVM signature.
        super(1, CharSequence.class, "toString", "toString()Ljava/lang/String;", 0);
    }
}
