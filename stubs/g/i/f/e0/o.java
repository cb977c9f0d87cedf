// Bridge: obfuscated name for com.google.gson.internal.Excluder; hands on to it.
package g.i.f.e0;

import com.google.gson.internal.Excluder;

public final class o {
    private o() {
    }

    /** Excluder.DEFAULT */
    public static final Excluder c = Excluder.DEFAULT;
}
