/*
 * Maps a ResponseState to backend endpoint settings, with one method per setting. Each method
 * compares its argument through x1.m.b.i.a with ResponseState.LoadedResponse.INSTANCE and then
 * with EmptyResponse.INSTANCE. The LoadedResponse branch returns an Environments constant and the
 * EmptyResponse branch returns an ApiConfig field. Any other ResponseState throws
 * kotlin.NoWhenBranchMatchedException. AppGraph picks LoadedResponse when its platform flag is
 * true and EmptyResponse when it is false.
 */
package app.di.factory;

import app.backend.api.ApiConfig;
import app.backend.api.Environments;
import app.backend.api.TokenEndpoint;
import app.backend.api.EndpointConfig;
import app.load.response.ResponseState;

public final class EnvironmentModule {
    /**
     * Yields an EndpointConfig, where the other two methods yield a TokenEndpoint: either
     * TEST_AVAILABILITY_ENVIRONMENT or ApiConfig.availabilityEndpoint.
     */
    public final EndpointConfig mapToTertiaryConfig(ResponseState platform) {
        EndpointConfig tokenEndpoint;
        if (x1.m.b.i.a(platform, ResponseState.LoadedResponse.INSTANCE)) {
            Environments environments = Environments.INSTANCE;
            return Environments.TEST_AVAILABILITY_ENVIRONMENT;
        } else if (x1.m.b.i.a(platform, ResponseState.EmptyResponse.INSTANCE)) {
            ApiConfig apiConfig = ApiConfig.INSTANCE;
            tokenEndpoint = ApiConfig.availabilityEndpoint;
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return tokenEndpoint;
    }

    public final TokenEndpoint mapToSecondaryConfig(ResponseState platform) {
        TokenEndpoint tokenEndpoint;
        if (x1.m.b.i.a(platform, ResponseState.LoadedResponse.INSTANCE)) {
            Environments environments = Environments.INSTANCE;
            return Environments.TEST_API_ENVIRONMENT;
        } else if (x1.m.b.i.a(platform, ResponseState.EmptyResponse.INSTANCE)) {
            ApiConfig apiConfig = ApiConfig.INSTANCE;
            tokenEndpoint = ApiConfig.apiEndpoint;
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return tokenEndpoint;
    }

    /**
     * LoadedResponse gives RECHARGE_FEEDBACK_ENVIRONMENT and EmptyResponse gives
     * ApiConfig.shellEndpoint.
     */
    public final TokenEndpoint mapToPrimaryConfig(ResponseState platform) {
        TokenEndpoint tokenEndpoint;
        if (x1.m.b.i.a(platform, ResponseState.LoadedResponse.INSTANCE)) {
            Environments environments = Environments.INSTANCE;
            return Environments.RECHARGE_FEEDBACK_ENVIRONMENT;
        } else if (x1.m.b.i.a(platform, ResponseState.EmptyResponse.INSTANCE)) {
            ApiConfig apiConfig = ApiConfig.INSTANCE;
            tokenEndpoint = ApiConfig.shellEndpoint;
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return tokenEndpoint;
    }
}
