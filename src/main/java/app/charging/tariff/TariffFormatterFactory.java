/*
 * Builds a new ConnectorStatusMapper on each get() call, passing the Context fetched from its
 * provider at that time.
 */
package app.charging.tariff;

import android.content.Context;

public final class TariffFormatterFactory implements w1.a.a {
    public final w1.a.a<Context> context;

    public TariffFormatterFactory(w1.a.a<Context> context) {
        this.context = context;
    }

    @Override // w1.a.a
    public Object get() {
        return new ConnectorStatusMapper(this.context.get());
    }
}
