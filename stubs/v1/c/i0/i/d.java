// Bridge: obfuscated name for io.reactivex.internal.subscriptions.EmptySubscription; hands on to it.
package v1.c.i0.i;

import io.reactivex.internal.subscriptions.EmptySubscription;

public final class d {
    private d() {
    }

    /** EmptySubscription.INSTANCE */
    public static final EmptySubscription INSTANCE = EmptySubscription.INSTANCE;
}
