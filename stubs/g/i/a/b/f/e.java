// Bridge: obfuscated name for com.google.android.gms.common.GoogleApiAvailability; hands on to it.
package g.i.a.b.f;

import com.google.android.gms.common.GoogleApiAvailability;

public final class e {
    private e() {
    }

    /** GoogleApiAvailability.getInstance() */
    public static final GoogleApiAvailability d = GoogleApiAvailability.getInstance();
}
