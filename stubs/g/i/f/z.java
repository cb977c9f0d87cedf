// Bridge: obfuscated name for com.google.gson.LongSerializationPolicy; hands on to it.
package g.i.f;

import com.google.gson.LongSerializationPolicy;

public final class z {
    private z() {
    }

    /** LongSerializationPolicy.DEFAULT */
    public static final LongSerializationPolicy DEFAULT = LongSerializationPolicy.DEFAULT;
}
