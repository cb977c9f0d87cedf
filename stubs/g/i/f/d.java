// Bridge: obfuscated name for com.google.gson.FieldNamingPolicy; hands on to it.
package g.i.f;

import com.google.gson.FieldNamingPolicy;

public final class d {
    private d() {
    }

    /** FieldNamingPolicy.IDENTITY */
    public static final FieldNamingPolicy IDENTITY = FieldNamingPolicy.IDENTITY;
}
