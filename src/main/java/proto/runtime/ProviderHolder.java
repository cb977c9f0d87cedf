/*
 * Exposes one shared Supplier whose get delegates to a provider built from ConfigFactory, wrapped
 * first in ProviderWrapper and then by Providers.wrap.
 */
package proto.runtime;

import proto.common.Providers;

public final class ProviderHolder implements Supplier {
    public static ProviderHolder INSTANCE = new ProviderHolder();
    public final Supplier<Config> provider = Providers.wrap(new ProviderWrapper<>(new ConfigFactory()));

    public ProviderHolder() {
    }

    @Override // proto.runtime.Supplier
    public final Object get() {
        return this.provider.get();
    }
}
