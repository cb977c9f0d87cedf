/*
 * Mirrors ApiConfig for the test environment: each endpoint is built in a static initializer with
 * the test flag set, so its settings are read once, on first use of the class. A base URL setting
 * that OkHttp can't parse makes EndpointConfig throw during that initialization. The token
 * endpoints also take their client credentials and API key from the .test keys.
 */
package app.backend.api;

import com.brinobex.data.backend.model.AccessToken;

/**
 * The test-environment endpoints, read once from the settings with the ".test" keys (see
 * BackendSettings); each falls back to the production setting when no test value is set.
 */
public final class Environments {
    public static final Environments INSTANCE = new Environments();

    public static final TokenEndpoint TEST_API_ENVIRONMENT = BackendSettings.tokenEndpoint("api", true);
    public static final EndpointConfig TEST_AVAILABILITY_ENVIRONMENT = new EndpointConfig(
            BackendSettings.baseUrl("availability", true),
            BackendSettings.pin("availability.primary"), BackendSettings.pin("availability.backup"));
    public static final TokenEndpoint RECHARGE_FEEDBACK_ENVIRONMENT = BackendSettings.tokenEndpoint("feedback", true);
    public static final PlainEndpoint TEST_SERVICE_ENDPOINT =
            new PlainEndpoint(BackendSettings.baseUrl("service", true));
    public static final AccessToken PUBLIC_ACCESS_TOKEN = BackendSettings.clientToken(true);

    private Environments() {
    }
}
