// Bridge: obfuscated name for com.google.android.gms.location.LocationServices; hands on to it.
package g.i.a.b.k;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.location.LocationServices;

public final class d {
    private d() {
    }

    /** LocationServices.API */
    public static final Api<Api.ApiOptions.NoOptions> c = LocationServices.API;
}
