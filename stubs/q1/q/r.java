// Bridge: obfuscated name for androidx.lifecycle.Observer; hands on to it.
package q1.q;

public interface r<T> extends androidx.lifecycle.Observer<T> {
}
