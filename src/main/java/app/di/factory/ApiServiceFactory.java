/*
 * Produces the MarketingConsentApi. Each get() call reads a ChargePointServiceDeps from
 * builderProvider and takes a Retrofit.Builder from its retrofitBuilder. It sets the deps' client
 * on that builder, then hands the endpoint, the builder and the interface class to
 * Outlines.createService.
 */
package app.di.factory;

import app.backend.api.MarketingConsentApi;
import app.endpoints.wiring.ChargePointServiceDeps;
import app.util.Outlines;

public final class ApiServiceFactory implements w1.a.a {
    public final RetrofitModule module;

    public final w1.a.a<ChargePointServiceDeps> builderProvider;

    public ApiServiceFactory(RetrofitModule module,
            w1.a.a<ChargePointServiceDeps> builderProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
    }

    @Override
    public Object get() {
        ChargePointServiceDeps builder = builderProvider.get();
        retrofit2.Retrofit.Builder retrofitBuilder = builder.retrofitBuilder.get();
        // The client has to be on the builder before createService receives it.
        retrofitBuilder.client(builder.client);
        return (MarketingConsentApi) Outlines.createService(builder.endpoint, retrofitBuilder, MarketingConsentApi.class,
                "retrofitBuilder.get()\n  \u2026sentEndPoint::class.java)");
    }
}
