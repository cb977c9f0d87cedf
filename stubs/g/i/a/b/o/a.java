// Bridge: obfuscated name for com.google.android.gms.security.ProviderInstaller; hands on to it.
package g.i.a.b.o;

import android.content.Context;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;

public final class a {
    private a() {
    }

    /** ProviderInstaller.installIfNeeded(context) */
    public static void a(Context context)
            throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
        ProviderInstaller.installIfNeeded(context);
    }
}
