// Bridge: obfuscated name for androidx.appcompat.content.res.AppCompatResources; hands on to it.
package q1.b.d.a;

import android.content.Context;
import android.content.res.ColorStateList;
import androidx.appcompat.content.res.AppCompatResources;

public final class a {
    private a() {
    }

    /** AppCompatResources.getColorStateList(context, resId) */
    public static ColorStateList a(Context context, int resId) {
        return AppCompatResources.getColorStateList(context, resId);
    }
}
