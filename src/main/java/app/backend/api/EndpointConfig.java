/*
 * Parses the base URL once at construction to keep its host beside the pins. The constructor
 * throws IllegalArgumentException when OkHttp can't parse the URL, for example one without an http
 * or https scheme.
 */
package app.backend.api;

import com.brinobex.data.backend.model.BaseUrl;

import okhttp3.HttpUrl;

/**
 * A backend host: its base URL and the two certificate pins (the current one and its backup) that
 * the client pins for that host.
 */
public class EndpointConfig {
    public final BaseUrl baseUrl;
    public final String host;
    public final Certificate primaryCertificate;
    public final Certificate backupCertificate;

    public EndpointConfig(BaseUrl baseUrl, Certificate primaryCertificate, Certificate backupCertificate) {
        this.baseUrl = baseUrl;
        HttpUrl url = HttpUrl.parse(baseUrl.getValue());
        if (url == null) {
            throw new IllegalArgumentException("not an http(s) base url: " + baseUrl.getValue());
        }
        // Only the host name is kept, without port or path.
        this.host = url.host();
        this.primaryCertificate = primaryCertificate;
        this.backupCertificate = backupCertificate;
    }
}
