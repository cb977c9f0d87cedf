package app.standin;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for RouteBackendStoreImpl's native directions key: the setting "keys.directions".
 */
@Implements(className = "com.brinobex.data.backend.store.impl.RouteBackendStoreImpl")
public class ShadowRouteBackendKeys {

    @Implementation
    protected String getDirectionsKey() {
        return NativeKeys.setting("directions");
    }
}
