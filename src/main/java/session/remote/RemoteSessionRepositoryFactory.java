package session.remote;

import app.network.convert.ResultSource;
import app.backend.api.BackendApi;
import app.load.response.Logger;

/**
 * A factory for creating RemoteSessionRepository objects.
 */
public final class RemoteSessionRepositoryFactory implements w1.a.a {

    /**
     * Each provider is resolved only when get() runs, not when the factory is built, so
     * dependencies can be created lazily and may differ between calls.
     */
    public final w1.a.a<BackendApi> endpointProvider;
    public final w1.a.a<ResultSource> connectivityProblemBuilderProvider;
    public final w1.a.a<Logger> errorReporterProvider;

    /**
     * Instantiates a new Remote session repository factory.
     *
     * @param endpointProvider                the endpoint provider
     * @param connectivityProblemBuilderProvider the connectivity problem builder provider
     * @param errorReporterProvider           the error reporter provider
     */
    public RemoteSessionRepositoryFactory(
            w1.a.a<BackendApi> endpointProvider,
            w1.a.a<ResultSource> connectivityProblemBuilderProvider,
            w1.a.a<Logger> errorReporterProvider) {
        this.endpointProvider = endpointProvider;
        this.connectivityProblemBuilderProvider = connectivityProblemBuilderProvider;
        this.errorReporterProvider = errorReporterProvider;
    }

    /**
     * Builds a new repository on every call; if one shared instance is wanted, that has to be
     * arranged where this factory is bound. A null from any provider fails the repository's
     * constructor checks.
     */
    @Override
    public Object get() {
        return new RemoteSessionRepository(endpointProvider.get(), connectivityProblemBuilderProvider.get(), errorReporterProvider.get());
    }
}
