// Bridge: obfuscated name for kotlin.coroutines.EmptyCoroutineContext; hands on to it.
package x1.k;

import kotlin.coroutines.EmptyCoroutineContext;

public final class h {
    private h() {
    }

    /** EmptyCoroutineContext.INSTANCE */
    public static final EmptyCoroutineContext a = EmptyCoroutineContext.INSTANCE;
}
