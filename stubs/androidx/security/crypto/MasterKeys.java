package androidx.security.crypto;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

/**
 * Stand-in for androidx.security:security-crypto's MasterKeys (the library is not served here):
 * the AES-256-GCM master key spec and the alias it names. The key itself is kept by
 * EncryptedSharedPreferences' stand-in.
 */
public final class MasterKeys {
    private static final String MASTER_KEY_ALIAS = "_androidx_security_master_key_";
    private static final int KEY_SIZE = 256;

    public static final KeyGenParameterSpec AES256_GCM_SPEC = new KeyGenParameterSpec.Builder(MASTER_KEY_ALIAS,
            KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(KEY_SIZE)
            .build();

    private MasterKeys() {
    }

    /** Checks that the spec is an AES-256-GCM one and gives its alias. */
    public static String getOrCreate(KeyGenParameterSpec keyGenParameterSpec) {
        if (keyGenParameterSpec.getKeySize() != KEY_SIZE) {
            throw new IllegalArgumentException("invalid key size, want " + KEY_SIZE + " bits got "
                    + keyGenParameterSpec.getKeySize() + " bits");
        }
        String[] blockModes = keyGenParameterSpec.getBlockModes();
        if (blockModes.length != 1 || !KeyProperties.BLOCK_MODE_GCM.equals(blockModes[0])) {
            throw new IllegalArgumentException("invalid block mode, want " + KeyProperties.BLOCK_MODE_GCM);
        }
        return keyGenParameterSpec.getKeystoreAlias();
    }
}
