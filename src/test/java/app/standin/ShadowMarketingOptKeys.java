package app.standin;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for MarketingOptRepositoryImpl's native marketing API credentials: the settings
 * "keys.mkt.*", the test environment's under "keys.mkt.test.*".
 */
@Implements(className = "com.brinobex.data.repository.MarketingOptRepositoryImpl")
public class ShadowMarketingOptKeys {

    @Implementation
    protected String getMktClientId() {
        return NativeKeys.setting("mkt.clientId");
    }

    @Implementation
    protected String getMktClientIdTest() {
        return NativeKeys.setting("mkt.test.clientId");
    }

    @Implementation
    protected String getMktEmail() {
        return NativeKeys.setting("mkt.email");
    }

    @Implementation
    protected String getMktEmailTest() {
        return NativeKeys.setting("mkt.test.email");
    }

    @Implementation
    protected String getMktPassword() {
        return NativeKeys.setting("mkt.password");
    }

    @Implementation
    protected String getMktPasswordTest() {
        return NativeKeys.setting("mkt.test.password");
    }

    @Implementation
    protected String getMktSecretKey() {
        return NativeKeys.setting("mkt.secretKey");
    }

    @Implementation
    protected String getMktSecretKeyTest() {
        return NativeKeys.setting("mkt.test.secretKey");
    }
}
