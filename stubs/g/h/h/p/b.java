// Bridge: obfuscated name for com.facebook.imagepipeline.systrace.FrescoSystrace; hands on to it.
package g.h.h.p;

import com.facebook.imagepipeline.systrace.FrescoSystrace;

public final class b {
    private b() {
    }

    /** FrescoSystrace.isTracing() */
    public static boolean b() {
        return FrescoSystrace.isTracing();
    }
}
