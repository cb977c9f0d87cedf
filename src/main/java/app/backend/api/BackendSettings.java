/*
 * Every method reads system properties through setting, which treats a missing or blank value as
 * unset and trims the rest. baseUrl layers up to four keys, and later ones win. pin, clientToken
 * and headers each read one key, choosing the .test key by the flag, and tokenEndpoint combines
 * them all. Nothing is cached: each call reads the properties again.
 */
package app.backend.api;

import com.brinobex.data.backend.model.AccessToken;
import com.brinobex.data.backend.model.AccessTokenWithHeader;
import com.brinobex.data.backend.model.BaseUrl;

import java.nio.charset.StandardCharsets;

import android.util.Base64;

/**
 * Reads the backend addresses and client credentials from settings (system properties), so that
 * the app can be pointed at any server, e.g. the stand-in server in tests and at the start.
 * "backend.url" is the one address every service falls back to; "backend.&lt;service&gt;.url"
 * overrides it for one service, and a ".test" suffix for the test environment.
 */
final class BackendSettings {
    static final String DEFAULT_URL = "http://127.0.0.1:8080/";

    private BackendSettings() {
    }

    static String setting(String key, String fallback) {
        String value = System.getProperty(key);
        // Example: a value of "  " gives the fallback, and " x " gives "x".
        return value == null || value.trim().isEmpty() ? fallback : value.trim();
    }

    /** The base URL of a service; Retrofit needs it to end with "/". */
    static BaseUrl baseUrl(String service, boolean test) {
        String url = setting("backend.url", DEFAULT_URL);
        if (service != null) {
            url = setting("backend." + service + ".url", url);
        }
        if (test) {
            // With test set, backend.url.test overrides even a per-service production value; only
            // the per-service .test key outranks it.
            url = setting("backend.url.test", url);
            if (service != null) {
                url = setting("backend." + service + ".url.test", url);
            }
        }
        // Example: a value ending in "/v2" becomes "/v2/", so Retrofit resolves relative paths
        // under it instead of replacing its last segment.
        return new BaseUrl(url.endsWith("/") ? url : url + "/");
    }

    static Certificate pin(String name) {
        return new Certificate(setting("backend.pin." + name, ""));
    }

    /** The app's client id and secret, as the Basic credentials of the token requests. */
    static AccessToken clientToken(boolean test) {
        String id = setting(test ? "backend.client.id.test" : "backend.client.id", "app");
        String secret = setting(test ? "backend.client.secret.test" : "backend.client.secret", "");
        String credentials = id + ":" + secret;
        // NO_WRAP keeps the encoded credentials on one line, as a header value needs.
        return new AccessToken("Basic",
                Base64.encodeToString(credentials.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
    }

    /** The Authorization header with the client token, plus an API key header when one is set. */
    static HeadersTokens headers(boolean test) {
        AccessTokenWithHeader basic = new AccessTokenWithHeader("Authorization", clientToken(test).header());
        String key = setting(test ? "backend.api.key.test" : "backend.api.key", "");
        // A missing or blank key leaves secret null, so no API key header is added.
        AccessTokenWithHeader secret = key.isEmpty() ? null : new AccessTokenWithHeader("X-Api-Key", key);
        return new HeadersTokens(basic, secret);
    }

    static TokenEndpoint tokenEndpoint(String service, boolean test) {
        return new TokenEndpoint(baseUrl(service, test), pin(service + ".primary"), pin(service + ".backup"),
                clientToken(test), headers(test));
    }
}
