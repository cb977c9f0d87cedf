// Bridge: obfuscated name for androidx.core.view.ViewCompat; hands on to it.
package q1.h.j;

import android.content.res.ColorStateList;
import android.view.View;
import androidx.core.view.ViewCompat;

public final class l {
    private l() {
    }

    /** ViewCompat.setBackgroundTintList(view, tintList) */
    public static void s(View view, ColorStateList tintList) {
        ViewCompat.setBackgroundTintList(view, tintList);
    }
}
