/*
 * Pairs the two header values and checks neither; BackendSettings always sets basic and leaves
 * secret null when no API key is configured.
 */
package app.backend.api;

import com.brinobex.data.backend.model.AccessTokenWithHeader;

/**
 * The headers that TokenHeaderInterceptor sets on every request of a client: always the basic
 * token, and the secret when the endpoint has one (null otherwise).
 */
public final class HeadersTokens {
    public final AccessTokenWithHeader basic;
    public final AccessTokenWithHeader secret;

    public HeadersTokens(AccessTokenWithHeader basic, AccessTokenWithHeader secret) {
        this.basic = basic;
        this.secret = secret;
    }
}
