/*
 * Holds a backend address, its two certificates and the client's own token and header tokens. The
 * certificates go to the base config, and all fields are final and set once in the constructor.
 */
package app.backend.api;

import com.brinobex.data.backend.model.AccessToken;
import com.brinobex.data.backend.model.BaseUrl;

/**
 * A backend host that is called with the app's own client credentials: the access token sent
 * before a user has signed in, and the header tokens added to each request.
 */
public class TokenEndpoint extends EndpointConfig {
    public final AccessToken accessToken;
    public final HeadersTokens headersTokens;

    public TokenEndpoint(BaseUrl baseUrl, Certificate primaryCertificate, Certificate backupCertificate,
                         AccessToken accessToken, HeadersTokens headersTokens) {
        super(baseUrl, primaryCertificate, backupCertificate);
        this.accessToken = accessToken;
        this.headersTokens = headersTokens;
    }
}
