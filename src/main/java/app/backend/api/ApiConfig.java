/*
 * Builds every production endpoint in static initializers, so the settings are read once, when the
 * class is first used; system properties set later have no effect. A URL setting that can't be
 * parsed makes EndpointConfig throw, and that fails the class initialization itself. The
 * upper-case fields are aliases of the lower-case ones, so both names give the same object.
 */
package app.backend.api;

import com.brinobex.data.backend.model.AccessToken;

/**
 * The production endpoints, read once from the settings (see BackendSettings): the main API, the
 * availability (locations) service, the feedback service and the plain service host.
 */
public final class ApiConfig {
    public static final ApiConfig INSTANCE = new ApiConfig();

    public static final TokenEndpoint apiEndpoint = BackendSettings.tokenEndpoint("api", false);
    public static final EndpointConfig API_ENDPOINT = apiEndpoint;
    public static final EndpointConfig availabilityEndpoint = new EndpointConfig(
            BackendSettings.baseUrl("availability", false),
            BackendSettings.pin("availability.primary"), BackendSettings.pin("availability.backup"));
    public static final EndpointConfig AVAILABILITY_ENDPOINT = availabilityEndpoint;
    public static final TokenEndpoint shellEndpoint = BackendSettings.tokenEndpoint("feedback", false);
    public static final PlainEndpoint SERVICE_ENDPOINT =
            new PlainEndpoint(BackendSettings.baseUrl("service", false));
    public static final AccessToken PUBLIC_BASIC_TOKEN = BackendSettings.clientToken(false);

    private ApiConfig() {
    }
}
