/*
 * Turns an endpoint's primary and backup certificates into an OkHttp CertificatePinner keyed to
 * that endpoint's host.
 */
package app.di.factory;

import app.backend.api.Certificate;
import app.backend.api.EndpointConfig;
import app.charging.events.ProviderSource;

import okhttp3.CertificatePinner;

public final class CertificatePinnerFactory {

  public final CertificatePinner createCertificatePinner(ProviderSource providerSource,
      EndpointConfig endpoint) {
    CertificatePinner.Builder builder = new CertificatePinner.Builder();

    // Pins are added only when the remote config reports them available
    if (providerSource.isAvailable()) {
      Certificate certificate1 = endpoint.primaryCertificate;

      // Each certificate is checked on its own, so an invalid one is skipped while the other is
      // still pinned. If neither is valid, or the source is not available, build() returns a
      // pinner with no pins.
      if (certificate1.isValid()) {
        builder.add(endpoint.host, certificate1.fingerprint);
      }

      Certificate certificate2 = endpoint.backupCertificate;

      if (certificate2.isValid()) {
        builder.add(endpoint.host, certificate2.fingerprint);
      }
    }

    return builder.build();
  }
}
