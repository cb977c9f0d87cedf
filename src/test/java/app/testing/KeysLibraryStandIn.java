/*
 * Replaces each native marketing getter of MarketingOptRepositoryImpl with a lookup of a JVM
 * system property through value. Every getter reads its property on each call, so a test sets the
 * property before the repository asks and may change it between calls.
 */
package app.testing;

import com.brinobex.data.repository.MarketingOptRepositoryImpl;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test-only stand-in for the native "keys" library's marketing credentials, which
 * MarketingOptRepositoryImpl declares as native methods. A Robolectric shadow: the test names it in
 * {@code @Config(shadows = KeysLibraryStandIn.class)} together with
 * {@code instrumentedPackages = "com.brinobex.data.repository"}. Each value is read from a setting
 * (system property {@code keys.<name>}, e.g. {@code keys.mktClientId}, {@code keys.mktClientIdTest}
 * for the test environment); an unset setting gives an empty value. No key is built in.
 */
@Implements(MarketingOptRepositoryImpl.class)
public class KeysLibraryStandIn {

    /**
     * Public so a test can read the same setting the repository will get, under the "keys."
     * prefix.
     */
    public static String value(String name) {
        return System.getProperty("keys." + name, "");
    }

    @Implementation
    protected String getMktClientId() {
        return value("mktClientId");
    }

    @Implementation
    protected String getMktClientIdTest() {
        return value("mktClientIdTest");
    }

    @Implementation
    protected String getMktEmail() {
        return value("mktEmail");
    }

    @Implementation
    protected String getMktEmailTest() {
        return value("mktEmailTest");
    }

    @Implementation
    protected String getMktPassword() {
        return value("mktPassword");
    }

    @Implementation
    protected String getMktPasswordTest() {
        return value("mktPasswordTest");
    }

    @Implementation
    protected String getMktSecretKey() {
        return value("mktSecretKey");
    }

    @Implementation
    protected String getMktSecretKeyTest() {
        return value("mktSecretKeyTest");
    }
}
