package androidx.security.crypto;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for androidx.security:security-crypto's EncryptedSharedPreferences (the library and its
 * Tink keysets are not served here, and the Android keystore is absent on the host): create gives
 * the preference file of that name, stored as plain preferences, so values written through it are
 * read back as the app expects. The schemes are taken as the real API takes them.
 */
public final class EncryptedSharedPreferences {

    public enum PrefKeyEncryptionScheme {
        AES256_SIV
    }

    public enum PrefValueEncryptionScheme {
        AES256_GCM
    }

    private EncryptedSharedPreferences() {
    }

    public static SharedPreferences create(String fileName, String masterKeyAlias, Context context,
            PrefKeyEncryptionScheme prefKeyEncryptionScheme,
            PrefValueEncryptionScheme prefValueEncryptionScheme) {
        if (masterKeyAlias == null || masterKeyAlias.isEmpty()) {
            throw new IllegalArgumentException("masterKeyAlias is empty");
        }
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }
}
