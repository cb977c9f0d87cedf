/*
 * Produces the ChargePointFeedbackApi the same way ApiServiceFactory produces its API, but from
 * ProfileServiceDeps. Each get() takes a Retrofit.Builder from the deps and sets the deps' client
 * on it. It then passes the endpoint, the builder and the interface class to
 * Outlines.createService.
 */
package app.di.factory;

import app.backend.api.ChargePointFeedbackApi;
import app.endpoints.wiring.ProfileServiceDeps;
import app.util.Outlines;

public final class TruckApiFactory implements w1.a.a {
    public final RetrofitModule module;

    public final w1.a.a<ProfileServiceDeps> builderProvider;

    public TruckApiFactory(RetrofitModule module,
            w1.a.a<ProfileServiceDeps> builderProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
    }

    @Override
    public Object get() {
        ProfileServiceDeps builder = builderProvider.get();
        retrofit2.Retrofit.Builder retrofitBuilder = builder.retrofitBuilder.get();
        retrofitBuilder.client(builder.client);
        // The cast throws ClassCastException if createService returns another type.
        return (ChargePointFeedbackApi) Outlines.createService(builder.endpoint, retrofitBuilder, ChargePointFeedbackApi.class,
                "retrofitBuilder.get()\n  \u2026argeEndPoint::class.java)");
    }
}
