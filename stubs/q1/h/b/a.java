// Bridge: obfuscated name for androidx.core.app.ActivityCompat. The files only read its static b,
// the decompiler's trace of the class being loaded before shouldShowRequestPermissionRationale is
// called; ActivityCompat has no public field for it, and the value read is never used.
package q1.h.b;

import androidx.core.app.ActivityCompat;

public final class a extends ActivityCompat {
    /**
     * ActivityCompat has no such field; nothing here assigns it, so it always reads zero.
     */
    public static int b;

    private a() {
    }
}
