/*
 * Builds the CertificatePinner for the availability endpoint. get() reads the environment state
 * and the ProviderSource, picks the EndpointConfig for that state, and hands both to
 * CertificatePinnerFactory.createCertificatePinner. Both providers are read before the branch, so
 * the ProviderSource is fetched even when the state is rejected.
 */
package app.di.factory;

import app.backend.api.ApiConfig;
import app.backend.api.EndpointConfig;
import app.backend.api.Environments;
import app.charging.events.ProviderSource;
import app.load.response.ResponseState;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.NoWhenBranchMatchedException;

public final class RemoteCertificatePinnerProvider implements Provider {
  public final CertificatePinnerFactory module;

  public final Provider<ResponseState> environmentProvider;

  public final Provider<ProviderSource> remoteConfigProvider;

  public RemoteCertificatePinnerProvider(CertificatePinnerFactory module,
      Provider<ResponseState> environmentProvider,
      Provider<ProviderSource> remoteConfigProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public Object get() {
    ResponseState environment = environmentProvider.get();
    ProviderSource remoteConfig = remoteConfigProvider.get();
    EndpointConfig endpointConfig;

    // LoadedResponse selects Environments.TEST_AVAILABILITY_ENVIRONMENT and EmptyResponse selects
    // ApiConfig.AVAILABILITY_ENDPOINT. Any other value, null included, throws
    // NoWhenBranchMatchedException before a pinner is built.
    if (Objects.equals(environment, ResponseState.LoadedResponse.INSTANCE)) {
      Environments environments = Environments.INSTANCE;
      endpointConfig = Environments.TEST_AVAILABILITY_ENVIRONMENT;
    } else {
      if (!Objects.equals(environment, ResponseState.EmptyResponse.INSTANCE)) {
        throw new NoWhenBranchMatchedException();
      }
      ApiConfig apiConfig = ApiConfig.INSTANCE;
      endpointConfig = ApiConfig.AVAILABILITY_ENDPOINT;
    }

    return module.createCertificatePinner(remoteConfig, endpointConfig);
  }
}
