/*
 * Holds one pin string and checks only its shape: the prefix and a non-empty rest after trimming,
 * never the hash itself.
 */
package app.backend.api;

/**
 * A certificate pin of a backend host, as OkHttp's CertificatePinner takes it ("sha256/" followed
 * by the base64 hash of the public key).
 */
public final class Certificate {
    public final String fingerprint;

    public Certificate(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    /** Only a "sha256/" or "sha1/" pin with a hash after the prefix can be pinned. */
    public final boolean isValid() {
        if (fingerprint == null) {
            return false;
        }
        String pin = fingerprint.trim();
        // Example: "sha256/" alone is no longer than its prefix and fails, while " sha1/x " passes
        // after trimming; an empty string has no prefix and fails.
        return (pin.startsWith("sha256/") && pin.length() > "sha256/".length())
                || (pin.startsWith("sha1/") && pin.length() > "sha1/".length());
    }

    @Override
    public String toString() {
        return "Certificate(fingerprint=" + fingerprint + ")";
    }
}
