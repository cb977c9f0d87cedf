/*
 * Registers a JCA Provider named "AndroidKeyStore" with two services, a KeyStore and an AES
 * KeyGenerator, both backed by one static map of secret keys by alias. Generating a key with a
 * KeyGenParameterSpec puts it in that map under the spec's alias, so a later KeyStore lookup of
 * that alias from any instance finds it. Deleting an entry removes it. install() must run before
 * code asks the JCA for these services. Because the map is static, keys stay for the life of the
 * class in the process unless they are deleted.
 */
package app.testing;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Test-only stand-in for the device's "AndroidKeyStore" JCA provider, which a real device has and
 * Robolectric lacks. It offers what androidx.security's MasterKeys and Tink's
 * AndroidKeystoreKmsClient / AndroidKeystoreAesGcm ask for: the KeyStore "AndroidKeyStore" (held in
 * memory for the test process; store() is refused as on a device) and the KeyGenerator "AES",
 * initialised with a KeyGenParameterSpec, which creates the key under the spec's alias. The keys
 * are plain AES keys, so the default provider's "AES/GCM/NoPadding" cipher encrypts with them.
 * Tests call {@link #install()} before they reach the encrypted preferences.
 */
public final class AndroidKeyStoreStandIn extends Provider {

    /**
     * The same string is both the provider name and the KeyStore type, so install() and
     * KeyStore.getInstance use it alike.
     */
    public static final String NAME = "AndroidKeyStore";

    /** The keys by alias, shared by every KeyStore instance as the device's key store is. */
    private static final Map<String, SecretKey> KEYS = Collections.synchronizedMap(new LinkedHashMap<>());

    private AndroidKeyStoreStandIn() {
        super(NAME, "1.0", "Test stand-in for the Android keystore");
        // Each service overrides newInstance, so instances are built by direct construction
        // instead of the JCA's reflective lookup of the class name.
        putService(new Service(this, "KeyStore", NAME, MemoryKeyStore.class.getName(), null, null) {
            @Override
            public Object newInstance(Object constructorParameter) {
                return new MemoryKeyStore();
            }
        });
        putService(new Service(this, "KeyGenerator", "AES", AesKeyGenerator.class.getName(), null, null) {
            @Override
            public Object newInstance(Object constructorParameter) {
                return new AesKeyGenerator();
            }
        });
    }

    /**
     * Registers the provider once per class loader (Robolectric loads the Android classes, and so
     * KeyGenParameterSpec, anew in each sandbox; a provider from another sandbox is replaced).
     */
    public static synchronized void install() {
        // Comparing Class objects matters here: a provider of this name loaded by another class
        // loader has a different class, so it is replaced.
        Provider installed = Security.getProvider(NAME);
        if (installed != null && installed.getClass() == AndroidKeyStoreStandIn.class) {
            return;
        }
        if (installed != null) {
            // Removal comes first because addProvider adds nothing when a provider of that name is
            // already installed.
            Security.removeProvider(NAME);
        }
        // addProvider appends at the lowest priority, so KeyGenerator.getInstance("AES") without a
        // provider name still gets an earlier provider; this one serves the KeyStore type and
        // requests that name it.
        Security.addProvider(new AndroidKeyStoreStandIn());
    }

    /** The KeyStore: only secret keys, by alias, in memory. */
    public static final class MemoryKeyStore extends KeyStoreSpi {

        @Override
        public Key engineGetKey(String alias, char[] password) {
            // The password is ignored, and an unknown alias gives null.
            return KEYS.get(alias);
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            // No certificates are ever held, so chains and certificates are always null.
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            // No creation date is recorded; a present alias reports the current time.
            return KEYS.containsKey(alias) ? new Date() : null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain)
                throws java.security.KeyStoreException {
            // Only SecretKey entries are accepted, and the password and chain are ignored.
            if (!(key instanceof SecretKey)) {
                throw new java.security.KeyStoreException("only secret keys are held: " + key);
            }
            KEYS.put(alias, (SecretKey) key);
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain)
                throws java.security.KeyStoreException {
            throw new java.security.KeyStoreException("encoded key entries are not supported");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert)
                throws java.security.KeyStoreException {
            throw new java.security.KeyStoreException("certificate entries are not supported");
        }

        @Override
        public void engineDeleteEntry(String alias) {
            KEYS.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            // Iterating over a synchronizedMap view needs the map's lock. Copying the aliases
            // under that lock gives an enumeration that later puts or removes do not disturb.
            synchronized (KEYS) {
                return Collections.enumeration(new java.util.ArrayList<>(KEYS.keySet()));
            }
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return KEYS.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            // Every held entry is a key entry, so this agrees with engineContainsAlias.
            return KEYS.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            // As on a device: the Android keystore is not written to a stream.
            throw new UnsupportedOperationException("the Android keystore cannot be stored");
        }

        /**
         * Loading is accepted and does nothing, so a KeyStore of this type can be loaded with null
         * before use.
         */
        @Override
        public void engineLoad(InputStream stream, char[] password) {
            // Nothing to read: the keys live in memory for the test process.
        }
    }

    /** The AES key generator: the spec names the alias and the key size. */
    public static final class AesKeyGenerator extends KeyGeneratorSpi {

        /**
         * Set only by the spec form of engineInit; engineGenerateKey refuses to run while it is
         * null.
         */
        private KeyGenParameterSpec spec;
        private SecureRandom random;

        @Override
        protected void engineInit(SecureRandom random) {
            // Only init with a spec is accepted; init with just a random source or just a size
            // throws.
            throw new IllegalStateException("a KeyGenParameterSpec is required");
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random)
                throws InvalidAlgorithmParameterException {
            if (!(params instanceof KeyGenParameterSpec)) {
                throw new InvalidAlgorithmParameterException("a KeyGenParameterSpec is required: " + params);
            }
            KeyGenParameterSpec keySpec = (KeyGenParameterSpec) params;
            // A spec without a key size reports -1, taken here as 128 bits. For example, 256 is
            // kept, while any size other than 128, 192 or 256 is refused.
            int size = keySpec.getKeySize() == -1 ? 128 : keySpec.getKeySize();
            if (size != 128 && size != 192 && size != 256) {
                throw new InvalidAlgorithmParameterException("unsupported AES key size: " + size);
            }
            this.spec = keySpec;
            // A null random source falls back to a new SecureRandom.
            this.random = random != null ? random : new SecureRandom();
        }

        @Override
        protected void engineInit(int keysize, SecureRandom random) {
            throw new IllegalStateException("a KeyGenParameterSpec is required");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            if (spec == null) {
                throw new IllegalStateException("not initialised");
            }
            int size = spec.getKeySize() == -1 ? 128 : spec.getKeySize();
            // Bits become bytes, so a 128-bit key gets 16 random bytes.
            byte[] bytes = new byte[size / 8];
            random.nextBytes(bytes);
            SecretKey key = new SecretKeySpec(bytes, "AES");
            // Storing the key under the spec's alias makes it visible through the KeyStore; a
            // second key for the same alias replaces the first.
            KEYS.put(spec.getKeystoreAlias(), key);
            return key;
        }
    }
}
