/*
 * Wraps only a base URL; unlike EndpointConfig, it neither parses the URL nor keeps pins.
 */
package app.backend.api;

import com.brinobex.data.backend.model.BaseUrl;

/**
 * A host called without pins or tokens of its own.
 */
public final class PlainEndpoint {
    public final BaseUrl url;

    public PlainEndpoint(BaseUrl url) {
        this.url = url;
    }
}
